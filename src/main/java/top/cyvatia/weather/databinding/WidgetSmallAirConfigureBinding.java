/*
 * Gives typed access to the root RelativeLayout and five required child views of the
 * widget_small_air_configure layout. Either inflate overload builds the tree and hands it to bind,
 * which finds each child by id and throws if one is absent. An instance exists only when all five
 * were found.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import top.cyvatia.weather.R;
import top.prinetec.base.view.loading.LoadingView;

public final class WidgetSmallAirConfigureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityWidgetConfigTop;

  @NonNull
  public final FrameLayout activityWidgetConfigWidgetContainer;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final Spinner spLoc;

  /**
   * Private, so only bind creates instances and every final field is set once to a view that was
   * found.
   */
  private WidgetSmallAirConfigureBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityWidgetConfigTop,
      @NonNull FrameLayout activityWidgetConfigWidgetContainer,
      @NonNull FloatingActionButton addButton, @NonNull LoadingView loading,
      @NonNull Spinner spLoc) {
    this.rootView = rootView;
    this.activityWidgetConfigTop = activityWidgetConfigTop;
    this.activityWidgetConfigWidgetContainer = activityWidgetConfigWidgetContainer;
    this.addButton = addButton;
    this.loading = loading;
    this.spLoc = spLoc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSmallAirConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSmallAirConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout root, not the parent. The
    // addView below attaches it instead, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.widget_small_air_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSmallAirConfigureBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in `id`.
    int id;
    missingId: {
      id = R.id.activity_widget_config_top;
      FrameLayout activityWidgetConfigTop = ViewBindings.findChildViewById(rootView, id);
      if (activityWidgetConfigTop == null) {
        break missingId;
      }

      id = R.id.activity_widget_config_widgetContainer;
      FrameLayout activityWidgetConfigWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityWidgetConfigWidgetContainer == null) {
        break missingId;
      }

      id = R.id.add_button;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.sp_loc;
      Spinner spLoc = ViewBindings.findChildViewById(rootView, id);
      if (spLoc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new WidgetSmallAirConfigureBinding((RelativeLayout) rootView,
          activityWidgetConfigTop, activityWidgetConfigWidgetContainer, addButton, loading,
          spLoc);
    }
    // Reached only through a break. getResourceName turns id into a package:type/entry name, such
    // as one ending in :id/sp_loc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
