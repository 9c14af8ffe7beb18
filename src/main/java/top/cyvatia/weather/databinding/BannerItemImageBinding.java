/*
 * Binds the banner_item_image layout, rooted at a ConstraintLayout, to five required children: an
 * error Group, a BannerImageView, an error ImageView and TextView, and a plain View for loading.
 * inflate builds the view tree and hands it to bind, which looks up each child by id in a fixed
 * order and either returns a fully populated binding or throws.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;
import top.cyvatia.weather.base.component.BannerImageView;

public final class BannerItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group error;

  @NonNull
  public final BannerImageView image;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final View loading;

  @NonNull
  public final TextView tvError;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private BannerItemImageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Group error, @NonNull final BannerImageView image,
      @NonNull final ImageView ivError, @NonNull final View loading,
      @NonNull final TextView tvError) {
    this.rootView = rootView;
    this.error = error;
    this.image = image;
    this.ivError = ivError;
    this.loading = loading;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemImageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view; when attachToParent is true the addView below does the attaching,
    // so parent must not be null in that case.
    final View root = inflater.inflate(R.layout.banner_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemImageBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned before every lookup, so on a break it holds the id of exactly the child
    // that failed; for example a layout missing both iv_error and tv_error reports iv_error,
    // because it is checked first.
    missingId: {
      id = R.id.error;
      final Group error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.image;
      final BannerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_error;
      final ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.loading;
      final View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_error;
      final TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new BannerItemImageBinding((ConstraintLayout) rootView, error, image, ivError, loading,
          tvError);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
