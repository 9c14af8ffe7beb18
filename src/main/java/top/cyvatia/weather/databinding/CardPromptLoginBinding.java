/*
 * Binds card_prompt_login, a ConstraintLayout root with a required icon ImageView and two
 * TextViews, tv_login and tv_title. The inflate overloads create the tree and hand it to bind,
 * which either returns a binding with all three references set or throws naming the first absent
 * id.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class CardPromptLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after every child lookup has returned non-null.
   */
  private CardPromptLoginBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivIcon, @NonNull final TextView tvLogin,
      @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPromptLoginBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPromptLoginBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false; attaching, if requested, is done below with addView and then
    // requires a non-null parent.
    final View root = inflater.inflate(R.layout.card_prompt_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPromptLoginBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookup order iv_icon, tv_login, tv_title decides which id is reported when several are
      // missing: with tv_login and tv_title both gone, tv_login is named.
      id = R.id.iv_icon;
      final ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_login;
      final TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a ConstraintLayout.
      return new CardPromptLoginBinding((ConstraintLayout) rootView, ivIcon, tvLogin, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
