/*
 * Binds the card_loading_more layout, which has no bound children, so the binding only holds its
 * RelativeLayout root.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.cyvatia.weather.R;

public final class CardLoadingMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CardLoadingMoreBinding(@NonNull final RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLoadingMoreBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLoadingMoreBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.card_loading_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLoadingMoreBinding bind(@NonNull final View rootView) {
    // With no child lookups there is no missing-id path; a null root is the only explicit check
    // here, rejected with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new CardLoadingMoreBinding((RelativeLayout) rootView);
  }
}
