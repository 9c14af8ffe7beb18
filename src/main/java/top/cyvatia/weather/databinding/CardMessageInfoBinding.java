/*
 * Binds the card_message_info layout, a RelativeLayout root with one required TextView, tv_info.
 * Inflation and binding follow the same path as the other bindings: inflate, optionally attach to
 * the parent, then bind and fail if the child is absent.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class CardMessageInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvInfo;

  private CardMessageInfoBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView tvInfo) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMessageInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMessageInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the addView call below attaches
    // instead, so attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.card_message_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMessageInfoBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // With a single lookup, the exception, if thrown, always names tv_info.
      id = R.id.tv_info;
      final TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new CardMessageInfoBinding((RelativeLayout) rootView, tvInfo);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id
    // without anyone having to look up the number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
