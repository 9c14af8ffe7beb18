/*
 * Holds a small card's views: the ivCompose image and the tvCompose text inside a ConstraintLayout
 * root. Both inflate overloads end in bind, which finds the two children by id and throws if
 * either is absent.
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

public final class CardGalleryComposeRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompose;

  @NonNull
  public final TextView tvCompose;

  private CardGalleryComposeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCompose, @NonNull TextView tvCompose) {
    this.rootView = rootView;
    this.ivCompose = ivCompose;
    this.tvCompose = tvCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGalleryComposeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGalleryComposeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. The card joins the parent only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.card_gallery_compose_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGalleryComposeRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the failing child. iv_compose is
    // checked first, so when both views are absent only iv_compose is reported.
    missingId: {
      id = R.id.iv_compose;
      ImageView ivCompose = ViewBindings.findChildViewById(rootView, id);
      if (ivCompose == null) {
        break missingId;
      }

      id = R.id.tv_compose;
      TextView tvCompose = ViewBindings.findChildViewById(rootView, id);
      if (tvCompose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new CardGalleryComposeRecommendBinding((ConstraintLayout) rootView, ivCompose,
          tvCompose);
    }
    // The failing id's resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
