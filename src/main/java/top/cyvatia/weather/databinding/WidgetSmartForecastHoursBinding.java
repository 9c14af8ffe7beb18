/*
 * Finds the children of the smart forecast hours layout and holds them as typed fields. inflate
 * builds the view tree from R.layout.widget_smart_forecast_hours and hands its root to bind. bind
 * looks up each child by id, stops at the first one it cannot find and throws with that id's
 * resource name. Only when all twenty-four views are found does it call the private constructor.
 * An instance never holds a null view and keeps no state beyond these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

/**
 * Holds the children of R.layout.widget_smart_forecast_hours: the header of the current hour and
 * six following hours (time, icon, temperature). bind builds an instance only when every one of
 * them is present.
 */
public final class WidgetSmartForecastHoursBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * The views outside the numbered slots are ivLocate and ivSkycon here, and tvLoc, tvSkycon,
   * tvTem and tvTemHl further down.
   */
  @NonNull
  public final ImageView ivLocate;
  @NonNull
  public final ImageView ivSkycon;
  /**
   * ivSkycon1 to ivSkycon6 pair by suffix with tvTem1 to tvTem6 and tvTime1 to tvTime6, so each
   * slot uses the three views that share its number.
   */
  @NonNull
  public final ImageView ivSkycon1;
  @NonNull
  public final ImageView ivSkycon2;
  @NonNull
  public final ImageView ivSkycon3;
  @NonNull
  public final ImageView ivSkycon4;
  @NonNull
  public final ImageView ivSkycon5;
  @NonNull
  public final ImageView ivSkycon6;
  @NonNull
  public final TextView tvLoc;
  @NonNull
  public final TextView tvSkycon;
  @NonNull
  public final TextView tvTem;
  @NonNull
  public final TextView tvTem1;
  @NonNull
  public final TextView tvTem2;
  @NonNull
  public final TextView tvTem3;
  @NonNull
  public final TextView tvTem4;
  @NonNull
  public final TextView tvTem5;
  @NonNull
  public final TextView tvTem6;
  @NonNull
  public final TextView tvTemHl;
  @NonNull
  public final TextView tvTime1;
  @NonNull
  public final TextView tvTime2;
  @NonNull
  public final TextView tvTime3;
  @NonNull
  public final TextView tvTime4;
  @NonNull
  public final TextView tvTime5;
  @NonNull
  public final TextView tvTime6;
  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private WidgetSmartForecastHoursBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocate,
      @NonNull ImageView ivSkycon,
      @NonNull ImageView ivSkycon1,
      @NonNull ImageView ivSkycon2,
      @NonNull ImageView ivSkycon3,
      @NonNull ImageView ivSkycon4,
      @NonNull ImageView ivSkycon5,
      @NonNull ImageView ivSkycon6,
      @NonNull TextView tvLoc,
      @NonNull TextView tvSkycon,
      @NonNull TextView tvTem,
      @NonNull TextView tvTem1,
      @NonNull TextView tvTem2,
      @NonNull TextView tvTem3,
      @NonNull TextView tvTem4,
      @NonNull TextView tvTem5,
      @NonNull TextView tvTem6,
      @NonNull TextView tvTemHl,
      @NonNull TextView tvTime1,
      @NonNull TextView tvTime2,
      @NonNull TextView tvTime3,
      @NonNull TextView tvTime4,
      @NonNull TextView tvTime5,
      @NonNull TextView tvTime6) {
    this.rootView = rootView;
    this.ivLocate = ivLocate;
    this.ivSkycon = ivSkycon;
    this.ivSkycon1 = ivSkycon1;
    this.ivSkycon2 = ivSkycon2;
    this.ivSkycon3 = ivSkycon3;
    this.ivSkycon4 = ivSkycon4;
    this.ivSkycon5 = ivSkycon5;
    this.ivSkycon6 = ivSkycon6;
    this.tvLoc = tvLoc;
    this.tvSkycon = tvSkycon;
    this.tvTem = tvTem;
    this.tvTem1 = tvTem1;
    this.tvTem2 = tvTem2;
    this.tvTem3 = tvTem3;
    this.tvTem4 = tvTem4;
    this.tvTem5 = tvTem5;
    this.tvTem6 = tvTem6;
    this.tvTemHl = tvTemHl;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTime5 = tvTime5;
    this.tvTime6 = tvTime6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams from, so they
   * are dropped.
   */
  @NonNull
  public static WidgetSmartForecastHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSmartForecastHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it give the root
    // LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.widget_smart_forecast_hours, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that holds every required id; ViewBindings.findChildViewById
   * searches only below rootView, so the root's own id never counts.
   */
  @NonNull
  public static WidgetSmartForecastHoursBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // The labeled block lets each failed lookup leave with a single break while id still holds the
    // id that was just tried. The return at the end is reached only when nothing broke out.
    missingId: {
      // Lookups run in field order, so when several views are missing, the error names only the
      // first of them.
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

      id = R.id.iv_skycon1;
      ImageView ivSkycon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSkycon1 == null) {
        break missingId;
      }

      id = R.id.iv_skycon2;
      ImageView ivSkycon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSkycon2 == null) {
        break missingId;
      }

      id = R.id.iv_skycon3;
      ImageView ivSkycon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSkycon3 == null) {
        break missingId;
      }

      id = R.id.iv_skycon4;
      ImageView ivSkycon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSkycon4 == null) {
        break missingId;
      }

      id = R.id.iv_skycon5;
      ImageView ivSkycon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivSkycon5 == null) {
        break missingId;
      }

      id = R.id.iv_skycon6;
      ImageView ivSkycon6 = ViewBindings.findChildViewById(rootView, id);
      if (ivSkycon6 == null) {
        break missingId;
      }

      // The lookups switch to TextView here; a child with the right id but a different type throws
      // ClassCastException at the assignment, not the missing-view error.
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

      id = R.id.tv_tem1;
      TextView tvTem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTem1 == null) {
        break missingId;
      }

      id = R.id.tv_tem2;
      TextView tvTem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTem2 == null) {
        break missingId;
      }

      id = R.id.tv_tem3;
      TextView tvTem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTem3 == null) {
        break missingId;
      }

      id = R.id.tv_tem4;
      TextView tvTem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTem4 == null) {
        break missingId;
      }

      id = R.id.tv_tem5;
      TextView tvTem5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTem5 == null) {
        break missingId;
      }

      id = R.id.tv_tem6;
      TextView tvTem6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTem6 == null) {
        break missingId;
      }

      // tv_tem_hl is checked between tv_tem6 and tv_time1, which fixes where it falls among the
      // missing ids that could be reported.
      id = R.id.tv_tem_hl;
      TextView tvTemHl = ViewBindings.findChildViewById(rootView, id);
      if (tvTemHl == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time4;
      TextView tvTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.tv_time5;
      TextView tvTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5 == null) {
        break missingId;
      }

      id = R.id.tv_time6;
      TextView tvTime6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime6 == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root throws ClassCastException
      // here even when every child was found.
      return new WidgetSmartForecastHoursBinding((LinearLayout) rootView, ivLocate, ivSkycon,
          ivSkycon1, ivSkycon2, ivSkycon3, ivSkycon4, ivSkycon5, ivSkycon6, tvLoc, tvSkycon, tvTem,
          tvTem1, tvTem2, tvTem3, tvTem4, tvTem5, tvTem6, tvTemHl, tvTime1, tvTime2, tvTime3,
          tvTime4, tvTime5, tvTime6);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though no null was dereferenced, so code that handles
    // a lookup failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
