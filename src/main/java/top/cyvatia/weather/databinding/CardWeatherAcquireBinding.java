/*
 * Binds the views of the card_weather_acquire layout to typed fields, so callers reach them
 * without repeated lookups. The inflate overloads create the layout and pass its root to bind.
 * bind can also be called directly on a tree inflated elsewhere. It finds each of the nine
 * required children by id, casts the root to LinearLayout and hands everything to the private
 * constructor. Because every field is final and set only there, an instance exists only once all
 * nine children were found.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class CardWeatherAcquireBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to LinearLayout, so
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerH;

  @NonNull
  public final LinearLayout containerV;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAcquire;

  @NonNull
  public final TextView tvAcquireNegativeH;

  @NonNull
  public final TextView tvAcquireNegativeV;

  @NonNull
  public final TextView tvAcquirePositiveH;

  @NonNull
  public final TextView tvAcquirePositiveV;

  @NonNull
  public final TextView tvAcquireTitle;

  private CardWeatherAcquireBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerH, @NonNull LinearLayout containerV,
      @NonNull Guideline guideline2, @NonNull ImageView ivAcquire,
      @NonNull TextView tvAcquireNegativeH, @NonNull TextView tvAcquireNegativeV,
      @NonNull TextView tvAcquirePositiveH, @NonNull TextView tvAcquirePositiveV,
      @NonNull TextView tvAcquireTitle) {
    this.rootView = rootView;
    this.containerH = containerH;
    this.containerV = containerV;
    this.guideline2 = guideline2;
    this.ivAcquire = ivAcquire;
    this.tvAcquireNegativeH = tvAcquireNegativeH;
    this.tvAcquireNegativeV = tvAcquireNegativeV;
    this.tvAcquirePositiveH = tvAcquirePositiveH;
    this.tvAcquirePositiveV = tvAcquirePositiveV;
    this.tvAcquireTitle = tvAcquireTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherAcquireBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root gets no parent layout
    // params and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherAcquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root, and
    // false stops the inflater from attaching it. Attaching, when asked, is done right after by
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_weather_acquire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherAcquireBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so the reported id is the earliest
    // missing one in this list. A view found under an id but of another class fails at its
    // assignment with a ClassCastException instead.
    missingId: {
      id = R.id.container_h;
      ConstraintLayout containerH = ViewBindings.findChildViewById(rootView, id);
      if (containerH == null) {
        break missingId;
      }

      id = R.id.container_v;
      LinearLayout containerV = ViewBindings.findChildViewById(rootView, id);
      if (containerV == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_acquire;
      ImageView ivAcquire = ViewBindings.findChildViewById(rootView, id);
      if (ivAcquire == null) {
        break missingId;
      }

      id = R.id.tv_acquire_negative_h;
      TextView tvAcquireNegativeH = ViewBindings.findChildViewById(rootView, id);
      if (tvAcquireNegativeH == null) {
        break missingId;
      }

      id = R.id.tv_acquire_negative_v;
      TextView tvAcquireNegativeV = ViewBindings.findChildViewById(rootView, id);
      if (tvAcquireNegativeV == null) {
        break missingId;
      }

      id = R.id.tv_acquire_positive_h;
      TextView tvAcquirePositiveH = ViewBindings.findChildViewById(rootView, id);
      if (tvAcquirePositiveH == null) {
        break missingId;
      }

      id = R.id.tv_acquire_positive_v;
      TextView tvAcquirePositiveV = ViewBindings.findChildViewById(rootView, id);
      if (tvAcquirePositiveV == null) {
        break missingId;
      }

      id = R.id.tv_acquire_title;
      TextView tvAcquireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAcquireTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded, so the root cast is checked after the
      // children.
      return new CardWeatherAcquireBinding((LinearLayout) rootView, containerH, containerV,
          guideline2, ivAcquire, tvAcquireNegativeH, tvAcquireNegativeV, tvAcquirePositiveH,
          tvAcquirePositiveV, tvAcquireTitle);
    }
    // getResourceName gives the package-qualified "package:type/entry" form. A missing
    // tv_acquire_title is therefore reported by a name ending in id/tv_acquire_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
