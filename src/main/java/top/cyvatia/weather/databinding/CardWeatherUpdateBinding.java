/*
 * Binds card_weather_update, whose root is a LinearLayout, to five required children: a nested
 * ConstraintLayout, a Guideline, and three TextViews for a title, a positive and a negative
 * action. bind looks up all five by id and either returns a binding with every field set or throws
 * for the first one missing.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class CardWeatherUpdateBinding implements ViewBinding {
  /**
   * The root type here is LinearLayout, so bind casts to that and getRoot returns it; the layout's
   * root element must match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerH;

  /**
   * Guideline is a ConstraintLayout helper; it is still required, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView tvAcquireNegativeH;

  @NonNull
  public final TextView tvAcquirePositiveH;

  @NonNull
  public final TextView tvAcquireTitle;

  private CardWeatherUpdateBinding(@NonNull final LinearLayout rootView,
      @NonNull final ConstraintLayout containerH, @NonNull final Guideline guideline2,
      @NonNull final TextView tvAcquireNegativeH, @NonNull final TextView tvAcquirePositiveH,
      @NonNull final TextView tvAcquireTitle) {
    this.rootView = rootView;
    this.containerH = containerH;
    this.guideline2 = guideline2;
    this.tvAcquireNegativeH = tvAcquireNegativeH;
    this.tvAcquirePositiveH = tvAcquirePositiveH;
    this.tvAcquireTitle = tvAcquireTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherUpdateBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherUpdateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params only; addView below attaches, and it requires parent to be
    // non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.card_weather_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherUpdateBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Order is container_h, guideline2, then the three TextViews; id is set just before each
      // lookup, so a layout missing guideline2 and tv_acquire_title reports guideline2.
      id = R.id.container_h;
      final ConstraintLayout containerH = ViewBindings.findChildViewById(rootView, id);
      if (containerH == null) {
        break missingId;
      }

      id = R.id.guideline2;
      final Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tv_acquire_negative_h;
      final TextView tvAcquireNegativeH = ViewBindings.findChildViewById(rootView, id);
      if (tvAcquireNegativeH == null) {
        break missingId;
      }

      id = R.id.tv_acquire_positive_h;
      final TextView tvAcquirePositiveH = ViewBindings.findChildViewById(rootView, id);
      if (tvAcquirePositiveH == null) {
        break missingId;
      }

      id = R.id.tv_acquire_title;
      final TextView tvAcquireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcquireTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CardWeatherUpdateBinding((LinearLayout) rootView, containerH, guideline2,
          tvAcquireNegativeH, tvAcquirePositiveH, tvAcquireTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
