/*
 * Binds the card_foot_empty layout, rooted at a ConstraintLayout, to its three required children:
 * a TextView named as a compose button, an icon ImageView and a title TextView. Both inflate
 * overloads funnel into bind, so a binding exists only after all three children are found.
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

public final class CardFootEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCompose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private CardFootEmptyBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView btnCompose, @NonNull final ImageView ivIcon,
      @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.btnCompose = btnCompose;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFootEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root then gets no layout params from a parent,
    // and the caller must attach it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFootEmptyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.card_foot_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFootEmptyBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run btn_compose, iv_icon, tv_title; the first that yields null ends the block with
      // id still set to it, and that id's resource name goes into the exception message.
      id = R.id.btn_compose;
      final TextView btnCompose = ViewBindings.findChildViewById(rootView, id);
      if (btnCompose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      final ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new CardFootEmptyBinding((ConstraintLayout) rootView, btnCompose, ivIcon, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
