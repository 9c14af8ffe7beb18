/*
 * Binds the widget_actual_air_small layout by looking up its eleven required children under a
 * ConstraintLayout root and keeping them in final fields. Both inflate overloads end in bind,
 * which checks the children in a fixed order and then calls the private constructor. If a lookup
 * fails, bind throws a NullPointerException naming that id. The root is exposed through getRoot
 * and is not kept as a separate public field.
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

public final class WidgetActualAirSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivSkycon;

  @NonNull
  public final TextView phAqi;

  @NonNull
  public final TextView phPm25;

  @NonNull
  public final TextView tvAirDesc;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPm25;

  @NonNull
  public final TextView tvTem;

  /**
   * Declared as plain View, so a view of any class with this id passes the lookup; the same holds
   * for viewPm25.
   */
  @NonNull
  public final View viewAqi;

  @NonNull
  public final View viewPm25;

  /**
   * Reached only from bind, after all eleven views have been found, so none of the fields is ever
   * null.
   */
  private WidgetActualAirSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocate, @NonNull ImageView ivSkycon, @NonNull TextView phAqi,
      @NonNull TextView phPm25, @NonNull TextView tvAirDesc, @NonNull TextView tvAqi,
      @NonNull TextView tvLocation, @NonNull TextView tvPm25, @NonNull TextView tvTem,
      @NonNull View viewAqi, @NonNull View viewPm25) {
    this.rootView = rootView;
    this.ivLocate = ivLocate;
    this.ivSkycon = ivSkycon;
    this.phAqi = phAqi;
    this.phPm25 = phPm25;
    this.tvAirDesc = tvAirDesc;
    this.tvAqi = tvAqi;
    this.tvLocation = tvLocation;
    this.tvPm25 = tvPm25;
    this.tvTem = tvTem;
    this.viewAqi = viewAqi;
    this.viewPm25 = viewPm25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActualAirSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActualAirSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so that attaching happens at most once, through the addView call below.
    // A true attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.widget_actual_air_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActualAirSmallBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The checks stop at the first null. Because id is overwritten before each lookup, the error
      // reports the earliest missing view in this sequence, not every one that is missing.
      id = R.id.iv_locate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.iv_skycon;
      ImageView ivSkycon = ViewBindings.findChildViewById(rootView, id);
      if (ivSkycon == null) {
        break missingId;
      }

      id = R.id.ph_aqi;
      TextView phAqi = ViewBindings.findChildViewById(rootView, id);
      if (phAqi == null) {
        break missingId;
      }

      id = R.id.ph_pm25;
      TextView phPm25 = ViewBindings.findChildViewById(rootView, id);
      if (phPm25 == null) {
        break missingId;
      }

      id = R.id.tv_air_desc;
      TextView tvAirDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAirDesc == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_pm25;
      TextView tvPm25 = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25 == null) {
        break missingId;
      }

      id = R.id.tv_tem;
      TextView tvTem = ViewBindings.findChildViewById(rootView, id);
      if (tvTem == null) {
        break missingId;
      }

      id = R.id.view_aqi;
      View viewAqi = ViewBindings.findChildViewById(rootView, id);
      if (viewAqi == null) {
        break missingId;
      }

      id = R.id.view_pm25;
      View viewPm25 = ViewBindings.findChildViewById(rootView, id);
      if (viewPm25 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup passes, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new WidgetActualAirSmallBinding((ConstraintLayout) rootView, ivLocate, ivSkycon, phAqi,
          phPm25, tvAirDesc, tvAqi, tvLocation, tvPm25, tvTem, viewAqi, viewPm25);
    }
    // The break leaves id set to the view that was not found, and getResourceName turns that
    // number into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
