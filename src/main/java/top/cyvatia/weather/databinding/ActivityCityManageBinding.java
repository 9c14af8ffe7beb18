/*
 * Holds the views of the city-management layout, whose root FrameLayout doubles as cityContainer.
 * Either inflate overload or a direct call to bind produces the holder, and both inflate paths end
 * in bind.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.cyvatia.weather.R;

public final class ActivityCityManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cityContainer;

  private ActivityCityManageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cityContainer) {
    this.rootView = rootView;
    this.cityContainer = cityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching waits for the flag, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_city_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityManageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here, because the root itself is the container; a root that is not a
    // FrameLayout fails this cast.
    FrameLayout cityContainer = (FrameLayout) rootView;



    return new ActivityCityManageBinding((FrameLayout) rootView, cityContainer);
  }
}
