/*
 * Binds the widget_forecast_small layout: both inflate paths create the view tree and call bind,
 * which finds six required children beneath a ConstraintLayout root. When every child is present,
 * the private constructor stores them in final fields. If one is missing, bind throws with that
 * id's resource name, and no binding is returned.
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

public final class WidgetForecastSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final ImageView ivSkycon;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvSkycon;

  @NonNull
  public final TextView tvTem;

  @NonNull
  public final TextView tvTemHighLow;

  /**
   * Private; bind is the sole caller and passes only views it has already checked for null.
   */
  private WidgetForecastSmallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoc,
      @NonNull ImageView ivSkycon, @NonNull TextView tvLoc, @NonNull TextView tvSkycon,
      @NonNull TextView tvTem, @NonNull TextView tvTemHighLow) {
    this.rootView = rootView;
    this.ivLoc = ivLoc;
    this.ivSkycon = ivSkycon;
    this.tvLoc = tvLoc;
    this.tvSkycon = tvSkycon;
    this.tvTem = tvTem;
    this.tvTemHighLow = tvTemHighLow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetForecastSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetForecastSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true, the add happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_forecast_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetForecastSmallBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each lookup first overwrites id, so if, say, iv_loc is present and tv_loc is missing, the
      // break leaves id at tv_loc.
      id = R.id.iv_loc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.iv_skycon;
      ImageView ivSkycon = ViewBindings.findChildViewById(rootView, id);
      if (ivSkycon == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_skycon;
      TextView tvSkycon = ViewBindings.findChildViewById(rootView, id);
      if (tvSkycon == null) {
        break missingId;
      }

      id = R.id.tv_tem;
      TextView tvTem = ViewBindings.findChildViewById(rootView, id);
      if (tvTem == null) {
        break missingId;
      }

      id = R.id.tv_tem_high_low;
      TextView tvTemHighLow = ViewBindings.findChildViewById(rootView, id);
      if (tvTemHighLow == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast here, so a root of another
      // type throws ClassCastException at this point.
      return new WidgetForecastSmallBinding((ConstraintLayout) rootView, ivLoc, ivSkycon, tvLoc,
          tvSkycon, tvTem, tvTemHighLow);
    }
    // Turns the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
