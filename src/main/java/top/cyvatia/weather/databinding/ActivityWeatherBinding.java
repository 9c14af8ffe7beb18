/*
 * Holds the main weather screen's views: a config button, a loading layout, a page indicator, a
 * background view, a tool container and a ViewPager2. All sit beneath a RelativeLayout root that
 * is also exposed as container. Inflation runs through bind, which collects the children by id in
 * a fixed order and throws on the first one not found. A caller therefore either gets every field
 * set or no binding at all.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import top.cyvatia.weather.R;
import top.cyvatia.weather.ui.view.background.WeatherBackgroundView;
import top.prinetec.base.view.LoadingLayout;

public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnConfig;

  /**
   * Refers to the same view as the root rather than to a separate child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LoadingLayout containerLoading;

  @NonNull
  public final CircleIndicator3 dotsIndicator;

  @NonNull
  public final WeatherBackgroundView dynamicWeatherView;

  @NonNull
  public final FrameLayout toolContainer;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWeatherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnConfig,
      @NonNull RelativeLayout container, @NonNull LoadingLayout containerLoading,
      @NonNull CircleIndicator3 dotsIndicator, @NonNull WeatherBackgroundView dynamicWeatherView,
      @NonNull FrameLayout toolContainer, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnConfig = btnConfig;
    this.container = container;
    this.containerLoading = containerLoading;
    this.dotsIndicator = dotsIndicator;
    this.dynamicWeatherView = dynamicWeatherView;
    this.toolContainer = toolContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. addView follows
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it holds the id that failed. For
    // example, a layout lacking tool_container passes the first four lookups and then reports
    // tool_container.
    missingId: {
      id = R.id.btn_config;
      ImageView btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, and id is left unchanged. A root that is not
      // a RelativeLayout therefore raises ClassCastException instead of the missing-view message.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.container_loading;
      LoadingLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      CircleIndicator3 dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.dynamicWeatherView;
      WeatherBackgroundView dynamicWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicWeatherView == null) {
        break missingId;
      }

      id = R.id.tool_container;
      FrameLayout toolContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWeatherBinding((RelativeLayout) rootView, btnConfig, container,
          containerLoading, dotsIndicator, dynamicWeatherView, toolContainer, viewPager);
    }
    // Reached only through a break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
