/*
 * Collects the seven required child views of the widget_configure_tall_clock layout, under a
 * RelativeLayout root, into final fields. Inflating leads into bind, which looks each child up by
 * id in a fixed order and builds the binding only after all of them are found. The children mix
 * platform, AppCompat and Material types with a LoadingView from another package. Each lookup is
 * typed by its variable, so a view whose class does not match fails with ClassCastException.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import top.cyvatia.weather.R;
import top.prinetec.base.view.loading.LoadingView;

public final class WidgetConfigureTallClockBinding implements ViewBinding {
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

  @NonNull
  public final SwitchCompat tallDarkSwitch;

  @NonNull
  public final SwitchCompat tallLunarSwitch;

  /**
   * Private and called only from bind, after each of the seven lookups has returned a non-null
   * view.
   */
  private WidgetConfigureTallClockBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityWidgetConfigTop,
      @NonNull FrameLayout activityWidgetConfigWidgetContainer,
      @NonNull FloatingActionButton addButton, @NonNull LoadingView loading,
      @NonNull Spinner spLoc, @NonNull SwitchCompat tallDarkSwitch,
      @NonNull SwitchCompat tallLunarSwitch) {
    this.rootView = rootView;
    this.activityWidgetConfigTop = activityWidgetConfigTop;
    this.activityWidgetConfigWidgetContainer = activityWidgetConfigWidgetContainer;
    this.addButton = addButton;
    this.loading = loading;
    this.spLoc = spLoc;
    this.tallDarkSwitch = tallDarkSwitch;
    this.tallLunarSwitch = tallLunarSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfigureTallClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigureTallClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent only shape the root's layout params; attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_configure_tall_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigureTallClockBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The order matters only for errors: id always holds the view being looked up, so when
      // several are missing, the first one in this list is the one reported.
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

      id = R.id.tall_dark_switch;
      // This variable is typed as SwitchCompat, so a platform Switch placed under this id fails
      // the cast at assignment; the same holds for tallLunarSwitch.
      SwitchCompat tallDarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tallDarkSwitch == null) {
        break missingId;
      }

      id = R.id.tall_lunar_switch;
      SwitchCompat tallLunarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tallLunarSwitch == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after every lookup, so a missing child is reported before
      // a wrong root type is.
      return new WidgetConfigureTallClockBinding((RelativeLayout) rootView,
          activityWidgetConfigTop, activityWidgetConfigWidgetContainer, addButton, loading,
          spLoc, tallDarkSwitch, tallLunarSwitch);
    }
    // Runs only after a break, when id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
