/*
 * Binds card_normal_message, a ConstraintLayout whose six required children are an AvatarView, a
 * picture ImageView and four TextViews for content, refer, time and title. Callers get a binding
 * through inflate, which creates and optionally attaches the view, or through bind on an existing
 * view; either way bind checks every child before the binding is built.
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
import top.cyvatia.weather.base.component.AvatarView;

public final class CardNormalMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AvatarView rather than ImageView, so the view found under iv_avatar must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRefer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private CardNormalMessageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AvatarView ivAvatar, @NonNull final ImageView ivPic,
      @NonNull final TextView tvContent, @NonNull final TextView tvRefer,
      @NonNull final TextView tvTime, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvRefer = tvRefer;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNormalMessageBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNormalMessageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params; attaching
    // happens only through the addView below, which needs parent to be non-null.
    final View root = inflater.inflate(R.layout.card_normal_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNormalMessageBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Children are checked avatar, picture, content, refer, time, title; id holds the current
      // one, so if only tv_time is absent the message names tv_time.
      id = R.id.iv_avatar;
      final AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      final ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      final TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_refer;
      final TextView tvRefer = ViewBindings.findChildViewById(rootView, id);
      if (tvRefer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      final TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CardNormalMessageBinding((ConstraintLayout) rootView, ivAvatar, ivPic, tvContent,
          tvRefer, tvTime, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
