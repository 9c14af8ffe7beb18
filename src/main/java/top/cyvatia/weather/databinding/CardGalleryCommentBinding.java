/*
 * Binds the card_gallery_comment layout, rooted at a ConstraintLayout, to ten required children,
 * including a like button and count, an avatar, content and name texts, a tag, a divider, a
 * Barrier and a RecyclerView for sub comments. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, and then call bind. bind resolves each child by
 * id in declaration order and either returns a binding with every field set or throws naming the
 * first missing id.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;
import top.cyvatia.weather.base.component.AvatarView;
import top.prinetec.base.view.ContentTextView;

public final class CardGalleryCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view that positions other children; it is still a
   * required child, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final View divider;

  @NonNull
  public final AvatarView ivAvatar;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView listSubComment;

  @NonNull
  public final ContentTextView tvContent;

  @NonNull
  public final TextView tvLikeCnt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvTag;

  /**
   * Private so that instances come only from bind, which guarantees all eleven arguments are
   * non-null.
   */
  private CardGalleryCommentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Barrier barrier, @NonNull final ImageView btnLike,
      @NonNull final View divider, @NonNull final AvatarView ivAvatar,
      @NonNull final RecyclerView listSubComment, @NonNull final ContentTextView tvContent,
      @NonNull final TextView tvLikeCnt, @NonNull final TextView tvName,
      @NonNull final TextView tvSubName, @NonNull final TextView tvTag) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnLike = btnLike;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.listSubComment = listSubComment;
    this.tvContent = tvContent;
    this.tvLikeCnt = tvLikeCnt;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGalleryCommentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGalleryCommentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and addView handles attaching, which needs a non-null parent when attachToParent
    // is true.
    final View root = inflater.inflate(R.layout.card_gallery_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGalleryCommentBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Ten lookups run in a fixed order from barrier to tv_tag; if, say, tv_name and tv_tag are
      // both missing, the block breaks at tv_name and that is the id reported, since id is updated
      // just before each lookup.
      id = R.id.barrier;
      final Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_like;
      final ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      final AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.list_sub_comment;
      final RecyclerView listSubComment = ViewBindings.findChildViewById(rootView, id);
      if (listSubComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      final ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_cnt;
      final TextView tvLikeCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCnt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      final TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      final TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      final TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CardGalleryCommentBinding((ConstraintLayout) rootView, barrier, btnLike, divider,
          ivAvatar, listSubComment, tvContent, tvLikeCnt, tvName, tvSubName, tvTag);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
