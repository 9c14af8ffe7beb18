/*
 * Gives typed access to the root RelativeLayout of the widget_smart_forecast_days layout and 34
 * views below it, through public final fields. Either inflate overload builds the tree from that
 * layout and passes its root to bind, and bind also accepts a tree built elsewhere. bind checks
 * the ids one at a time in a fixed order and stops at the first view it cannot find. It then
 * throws with that id's resource name, so a binding is only ever built with every field non-null.
 * Most fields come in sets of five suffixed Day1 to Day5, plus single views and three LinearLayout
 * containers.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

/**
 * Holds references only. Every field points into the tree returned by getRoot, so a different tree
 * needs its own bind call.
 */
public final class WidgetSmartForecastDaysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of five ImageViews numbered Day1 to Day5 by id suffix. bind checks these five before
   * anything else, so a layout lacking several reports the lowest-numbered one.
   */
  @NonNull
  public final ImageView ivLandscapeForecastSkyconDay1;

  @NonNull
  public final ImageView ivLandscapeForecastSkyconDay2;

  @NonNull
  public final ImageView ivLandscapeForecastSkyconDay3;

  @NonNull
  public final ImageView ivLandscapeForecastSkyconDay4;

  @NonNull
  public final ImageView ivLandscapeForecastSkyconDay5;

  /**
   * Two single ImageViews with no numbered siblings, checked right after the Day-suffixed
   * ImageViews.
   */
  @NonNull
  public final ImageView ivLandscapeLocation;

  @NonNull
  public final ImageView ivLandscapeSkycon;

  /**
   * The found view is assigned to a LinearLayout, so each of these three ids must name a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout landscapeContainer;

  @NonNull
  public final LinearLayout landscapeLocationContainer;

  @NonNull
  public final LinearLayout landscapeTemContainer;

  /**
   * Four sets of five TextViews follow: forecast day, skycon, tem high and tem low. Each set runs
   * Day1 to Day5, and bind looks them up in this order.
   */
  @NonNull
  public final TextView tvLandscapeForecastDay1;

  @NonNull
  public final TextView tvLandscapeForecastDay2;

  @NonNull
  public final TextView tvLandscapeForecastDay3;

  @NonNull
  public final TextView tvLandscapeForecastDay4;

  @NonNull
  public final TextView tvLandscapeForecastDay5;

  @NonNull
  public final TextView tvLandscapeForecastSkyconDay1;

  @NonNull
  public final TextView tvLandscapeForecastSkyconDay2;

  @NonNull
  public final TextView tvLandscapeForecastSkyconDay3;

  @NonNull
  public final TextView tvLandscapeForecastSkyconDay4;

  @NonNull
  public final TextView tvLandscapeForecastSkyconDay5;

  @NonNull
  public final TextView tvLandscapeForecastTemHighDay1;

  @NonNull
  public final TextView tvLandscapeForecastTemHighDay2;

  @NonNull
  public final TextView tvLandscapeForecastTemHighDay3;

  @NonNull
  public final TextView tvLandscapeForecastTemHighDay4;

  @NonNull
  public final TextView tvLandscapeForecastTemHighDay5;

  @NonNull
  public final TextView tvLandscapeForecastTemLowDay1;

  @NonNull
  public final TextView tvLandscapeForecastTemLowDay2;

  @NonNull
  public final TextView tvLandscapeForecastTemLowDay3;

  @NonNull
  public final TextView tvLandscapeForecastTemLowDay4;

  @NonNull
  public final TextView tvLandscapeForecastTemLowDay5;

  /**
   * Three single TextViews, looked up only after all twenty Day-suffixed TextViews were found.
   */
  @NonNull
  public final TextView tvLandscapeLocation;

  @NonNull
  public final TextView tvLandscapeSuggest;

  @NonNull
  public final TextView tvLandscapeTem;

  /**
   * Last id bind checks, so it is reported missing only when every other required view is present.
   */
  @NonNull
  public final RelativeLayout verticalContainer;

  /**
   * Parameters follow the field order and the lookup order in bind. Adding or removing a view
   * means changing the fields, this signature, the assignments and the call in bind together.
   */
  private WidgetSmartForecastDaysBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLandscapeForecastSkyconDay1,
      @NonNull ImageView ivLandscapeForecastSkyconDay2,
      @NonNull ImageView ivLandscapeForecastSkyconDay3,
      @NonNull ImageView ivLandscapeForecastSkyconDay4,
      @NonNull ImageView ivLandscapeForecastSkyconDay5, @NonNull ImageView ivLandscapeLocation,
      @NonNull ImageView ivLandscapeSkycon, @NonNull LinearLayout landscapeContainer,
      @NonNull LinearLayout landscapeLocationContainer,
      @NonNull LinearLayout landscapeTemContainer, @NonNull TextView tvLandscapeForecastDay1,
      @NonNull TextView tvLandscapeForecastDay2, @NonNull TextView tvLandscapeForecastDay3,
      @NonNull TextView tvLandscapeForecastDay4, @NonNull TextView tvLandscapeForecastDay5,
      @NonNull TextView tvLandscapeForecastSkyconDay1,
      @NonNull TextView tvLandscapeForecastSkyconDay2,
      @NonNull TextView tvLandscapeForecastSkyconDay3,
      @NonNull TextView tvLandscapeForecastSkyconDay4,
      @NonNull TextView tvLandscapeForecastSkyconDay5,
      @NonNull TextView tvLandscapeForecastTemHighDay1,
      @NonNull TextView tvLandscapeForecastTemHighDay2,
      @NonNull TextView tvLandscapeForecastTemHighDay3,
      @NonNull TextView tvLandscapeForecastTemHighDay4,
      @NonNull TextView tvLandscapeForecastTemHighDay5,
      @NonNull TextView tvLandscapeForecastTemLowDay1,
      @NonNull TextView tvLandscapeForecastTemLowDay2,
      @NonNull TextView tvLandscapeForecastTemLowDay3,
      @NonNull TextView tvLandscapeForecastTemLowDay4,
      @NonNull TextView tvLandscapeForecastTemLowDay5, @NonNull TextView tvLandscapeLocation,
      @NonNull TextView tvLandscapeSuggest, @NonNull TextView tvLandscapeTem,
      @NonNull RelativeLayout verticalContainer) {
    this.rootView = rootView;
    this.ivLandscapeForecastSkyconDay1 = ivLandscapeForecastSkyconDay1;
    this.ivLandscapeForecastSkyconDay2 = ivLandscapeForecastSkyconDay2;
    this.ivLandscapeForecastSkyconDay3 = ivLandscapeForecastSkyconDay3;
    this.ivLandscapeForecastSkyconDay4 = ivLandscapeForecastSkyconDay4;
    this.ivLandscapeForecastSkyconDay5 = ivLandscapeForecastSkyconDay5;
    this.ivLandscapeLocation = ivLandscapeLocation;
    this.ivLandscapeSkycon = ivLandscapeSkycon;
    this.landscapeContainer = landscapeContainer;
    this.landscapeLocationContainer = landscapeLocationContainer;
    this.landscapeTemContainer = landscapeTemContainer;
    this.tvLandscapeForecastDay1 = tvLandscapeForecastDay1;
    this.tvLandscapeForecastDay2 = tvLandscapeForecastDay2;
    this.tvLandscapeForecastDay3 = tvLandscapeForecastDay3;
    this.tvLandscapeForecastDay4 = tvLandscapeForecastDay4;
    this.tvLandscapeForecastDay5 = tvLandscapeForecastDay5;
    this.tvLandscapeForecastSkyconDay1 = tvLandscapeForecastSkyconDay1;
    this.tvLandscapeForecastSkyconDay2 = tvLandscapeForecastSkyconDay2;
    this.tvLandscapeForecastSkyconDay3 = tvLandscapeForecastSkyconDay3;
    this.tvLandscapeForecastSkyconDay4 = tvLandscapeForecastSkyconDay4;
    this.tvLandscapeForecastSkyconDay5 = tvLandscapeForecastSkyconDay5;
    this.tvLandscapeForecastTemHighDay1 = tvLandscapeForecastTemHighDay1;
    this.tvLandscapeForecastTemHighDay2 = tvLandscapeForecastTemHighDay2;
    this.tvLandscapeForecastTemHighDay3 = tvLandscapeForecastTemHighDay3;
    this.tvLandscapeForecastTemHighDay4 = tvLandscapeForecastTemHighDay4;
    this.tvLandscapeForecastTemHighDay5 = tvLandscapeForecastTemHighDay5;
    this.tvLandscapeForecastTemLowDay1 = tvLandscapeForecastTemLowDay1;
    this.tvLandscapeForecastTemLowDay2 = tvLandscapeForecastTemLowDay2;
    this.tvLandscapeForecastTemLowDay3 = tvLandscapeForecastTemLowDay3;
    this.tvLandscapeForecastTemLowDay4 = tvLandscapeForecastTemLowDay4;
    this.tvLandscapeForecastTemLowDay5 = tvLandscapeForecastTemLowDay5;
    this.tvLandscapeLocation = tvLandscapeLocation;
    this.tvLandscapeSuggest = tvLandscapeSuggest;
    this.tvLandscapeTem = tvLandscapeTem;
    this.verticalContainer = verticalContainer;
  }

  /**
   * Returns the very view bind received, so the root and all child fields always belong to one
   * tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root is returned
   * detached.
   */
  @NonNull
  public static WidgetSmartForecastDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static WidgetSmartForecastDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent, and bind gets that root. The separate addView below does the attaching.
    View root = inflater.inflate(R.layout.widget_smart_forecast_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs first, so if a required view is missing the exception comes after the root was
    // already added to parent.
    return bind(root);
  }

  /**
   * Public so a tree inflated elsewhere can be bound. The root itself is cast, not searched, and
   * the ids are looked for among the views below it.
   */
  @NonNull
  public static WidgetSmartForecastDaysBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      // findChildViewById is generic, so assigning its result to ImageView casts it. A view with
      // this id but a different type throws ClassCastException here instead of reaching the
      // missing-id path.
      id = R.id.iv_landscape_forecast_skycon_day1;
      ImageView ivLandscapeForecastSkyconDay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeForecastSkyconDay1 == null) {
        break missingId;
      }

      id = R.id.iv_landscape_forecast_skycon_day2;
      ImageView ivLandscapeForecastSkyconDay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeForecastSkyconDay2 == null) {
        break missingId;
      }

      id = R.id.iv_landscape_forecast_skycon_day3;
      ImageView ivLandscapeForecastSkyconDay3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeForecastSkyconDay3 == null) {
        break missingId;
      }

      id = R.id.iv_landscape_forecast_skycon_day4;
      ImageView ivLandscapeForecastSkyconDay4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeForecastSkyconDay4 == null) {
        break missingId;
      }

      id = R.id.iv_landscape_forecast_skycon_day5;
      ImageView ivLandscapeForecastSkyconDay5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeForecastSkyconDay5 == null) {
        break missingId;
      }

      // Example: if iv_landscape_location and tv_landscape_tem are both absent, the break here
      // leaves id as iv_landscape_location. tv_landscape_tem is never looked up, so only the first
      // is named.
      id = R.id.iv_landscape_location;
      ImageView ivLandscapeLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeLocation == null) {
        break missingId;
      }

      id = R.id.iv_landscape_skycon;
      ImageView ivLandscapeSkycon = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscapeSkycon == null) {
        break missingId;
      }

      // Each failed check leaves the whole labeled block, skipping every later lookup and the
      // return, so control falls to the throw with id unchanged.
      id = R.id.landscape_container;
      LinearLayout landscapeContainer = ViewBindings.findChildViewById(rootView, id);
      if (landscapeContainer == null) {
        break missingId;
      }

      id = R.id.landscape_location_container;
      LinearLayout landscapeLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (landscapeLocationContainer == null) {
        break missingId;
      }

      id = R.id.landscape_tem_container;
      LinearLayout landscapeTemContainer = ViewBindings.findChildViewById(rootView, id);
      if (landscapeTemContainer == null) {
        break missingId;
      }

      // Twenty TextView lookups follow in blocks of five. Example: with tv_landscape_forecast_day1
      // and day2 present and day3 absent, the message names day3 and day4 and day5 are not
      // checked.
      id = R.id.tv_landscape_forecast_day1;
      TextView tvLandscapeForecastDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastDay1 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_day2;
      TextView tvLandscapeForecastDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastDay2 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_day3;
      TextView tvLandscapeForecastDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastDay3 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_day4;
      TextView tvLandscapeForecastDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastDay4 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_day5;
      TextView tvLandscapeForecastDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastDay5 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_skycon_day1;
      TextView tvLandscapeForecastSkyconDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastSkyconDay1 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_skycon_day2;
      TextView tvLandscapeForecastSkyconDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastSkyconDay2 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_skycon_day3;
      TextView tvLandscapeForecastSkyconDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastSkyconDay3 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_skycon_day4;
      TextView tvLandscapeForecastSkyconDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastSkyconDay4 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_skycon_day5;
      TextView tvLandscapeForecastSkyconDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastSkyconDay5 == null) {
        break missingId;
      }

      // Setting id just before each lookup is what lets the throw name the right view. Moving a
      // lookup without its id line would report the wrong resource.
      id = R.id.tv_landscape_forecast_tem_high_day1;
      TextView tvLandscapeForecastTemHighDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastTemHighDay1 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_tem_high_day2;
      TextView tvLandscapeForecastTemHighDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastTemHighDay2 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_tem_high_day3;
      TextView tvLandscapeForecastTemHighDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastTemHighDay3 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_tem_high_day4;
      TextView tvLandscapeForecastTemHighDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastTemHighDay4 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_tem_high_day5;
      TextView tvLandscapeForecastTemHighDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastTemHighDay5 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_tem_low_day1;
      TextView tvLandscapeForecastTemLowDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastTemLowDay1 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_tem_low_day2;
      TextView tvLandscapeForecastTemLowDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastTemLowDay2 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_tem_low_day3;
      TextView tvLandscapeForecastTemLowDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastTemLowDay3 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_tem_low_day4;
      TextView tvLandscapeForecastTemLowDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastTemLowDay4 == null) {
        break missingId;
      }

      id = R.id.tv_landscape_forecast_tem_low_day5;
      TextView tvLandscapeForecastTemLowDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeForecastTemLowDay5 == null) {
        break missingId;
      }

      // The single TextViews are checked here, after every Day-suffixed set has passed.
      id = R.id.tv_landscape_location;
      TextView tvLandscapeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeLocation == null) {
        break missingId;
      }

      id = R.id.tv_landscape_suggest;
      TextView tvLandscapeSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeSuggest == null) {
        break missingId;
      }

      id = R.id.tv_landscape_tem;
      TextView tvLandscapeTem = ViewBindings.findChildViewById(rootView, id);
      if (tvLandscapeTem == null) {
        break missingId;
      }

      id = R.id.vertical_container;
      RelativeLayout verticalContainer = ViewBindings.findChildViewById(rootView, id);
      if (verticalContainer == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed. The root cast comes after them, so a root that
      // is not a RelativeLayout but is also missing a child reports the missing id, not a
      // ClassCastException.
      return new WidgetSmartForecastDaysBinding((RelativeLayout) rootView,
          ivLandscapeForecastSkyconDay1, ivLandscapeForecastSkyconDay2, ivLandscapeForecastSkyconDay3, ivLandscapeForecastSkyconDay4, ivLandscapeForecastSkyconDay5, ivLandscapeLocation, ivLandscapeSkycon, landscapeContainer, landscapeLocationContainer, landscapeTemContainer, tvLandscapeForecastDay1, tvLandscapeForecastDay2, tvLandscapeForecastDay3, tvLandscapeForecastDay4, tvLandscapeForecastDay5, tvLandscapeForecastSkyconDay1, tvLandscapeForecastSkyconDay2, tvLandscapeForecastSkyconDay3, tvLandscapeForecastSkyconDay4, tvLandscapeForecastSkyconDay5, tvLandscapeForecastTemHighDay1, tvLandscapeForecastTemHighDay2, tvLandscapeForecastTemHighDay3, tvLandscapeForecastTemHighDay4, tvLandscapeForecastTemHighDay5, tvLandscapeForecastTemLowDay1, tvLandscapeForecastTemLowDay2, tvLandscapeForecastTemLowDay3, tvLandscapeForecastTemLowDay4, tvLandscapeForecastTemLowDay5, tvLandscapeLocation, tvLandscapeSuggest, tvLandscapeTem, verticalContainer);
    }
    // id still holds the first absent view. getResourceName renders it as package:type/entry, for
    // example ending in :id/vertical_container, and concat appends that to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
