/*
 * Holds the views of a post card under a ConstraintLayout root: a banner and an indicator, three
 * image buttons, two LinearLayouts, a content frame, an avatar and six TextViews. The inflate
 * overloads pass the inflated tree to bind. bind looks up fifteen children by id in declaration
 * order and builds the holder only once every one is found, and the constructor then just stores
 * them. Any missing child aborts binding with a NullPointerException naming the first absent id.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator3;

import top.cyvatia.weather.R;
import top.prinetec.base.view.CircleImageView;
import top.prinetec.base.view.banner.BannerView;

public final class CardGalleryPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout containerComment;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final LinearLayout containerLike;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCommentCnt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeCnt;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  /**
   * Sixteen parameters: the root first, then the children in the same order bind resolves them,
   * all assigned without checks.
   */
  private CardGalleryPostBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView banner,
      @NonNull ImageView btnComment, @NonNull ImageView btnLike, @NonNull ImageView btnMore,
      @NonNull LinearLayout containerComment, @NonNull FrameLayout containerContent,
      @NonNull LinearLayout containerLike, @NonNull CircleIndicator3 indicator,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvCommentCnt,
      @NonNull TextView tvContent, @NonNull TextView tvLikeCnt, @NonNull TextView tvLoc,
      @NonNull TextView tvName, @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnMore = btnMore;
    this.containerComment = containerComment;
    this.containerContent = containerContent;
    this.containerLike = containerLike;
    this.indicator = indicator;
    this.ivAvatar = ivAvatar;
    this.tvCommentCnt = tvCommentCnt;
    this.tvContent = tvContent;
    this.tvLikeCnt = tvLikeCnt;
    this.tvLoc = tvLoc;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static CardGalleryPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGalleryPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The card is attached
    // afterwards only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_gallery_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from any source, such as one inflated elsewhere, as long as its tree matches
   * the card layout.
   */
  @NonNull
  public static CardGalleryPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block writes id before its lookup, so after a break id identifies the first child not
    // found. For example, a layout missing both tv_loc and tv_name stops at tv_loc, the thirteenth
    // lookup, and tv_name is never searched.
    missingId: {
      id = R.id.banner;
      // The generic lookup takes its type from the variable it is assigned to. A view with this id
      // but another class throws ClassCastException here rather than producing the missing-view
      // message.
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      ImageView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.container_comment;
      LinearLayout containerComment = ViewBindings.findChildViewById(rootView, id);
      if (containerComment == null) {
        break missingId;
      }

      id = R.id.container_content;
      FrameLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.container_like;
      LinearLayout containerLike = ViewBindings.findChildViewById(rootView, id);
      if (containerLike == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment_cnt;
      TextView tvCommentCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCnt == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_cnt;
      TextView tvLikeCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCnt == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // The root cast comes last, after all fifteen children are found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new CardGalleryPostBinding((ConstraintLayout) rootView, banner, btnComment, btnLike,
          btnMore, containerComment, containerContent, containerLike, indicator, ivAvatar,
          tvCommentCnt, tvContent, tvLikeCnt, tvLoc, tvName, tvSubName);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
