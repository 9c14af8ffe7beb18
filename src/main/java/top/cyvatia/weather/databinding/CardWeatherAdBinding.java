/*
 * Wraps the card_weather_ad layout, whose root is itself the ad container, in a binding: inflate
 * creates the layout and bind casts its root to FrameLayout. No child lookups are done, so bind
 * fails only on a null root or on a root of another type.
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

public final class CardWeatherAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  private CardWeatherAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_weather_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so adContainer and getRoot return the same object.
    // The cast throws ClassCastException if the root isn't a FrameLayout.
    FrameLayout adContainer = (FrameLayout) rootView;

    return new CardWeatherAdBinding((FrameLayout) rootView, adContainer);
  }
}
