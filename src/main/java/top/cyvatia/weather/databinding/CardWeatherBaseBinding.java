/*
 * Wraps the card_weather_base layout in a binding whose root is itself the card container. inflate
 * creates the layout and hands its root to bind, which checks it for null and casts it to
 * FrameLayout. No child lookups are done, so a root of another type fails with a
 * ClassCastException and nothing else is checked.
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

public final class CardWeatherBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardContainer;

  private CardWeatherBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_weather_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherBaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view is stored as both rootView and cardContainer, so views added through
    // cardContainer sit directly under getRoot.
    FrameLayout cardContainer = (FrameLayout) rootView;

    return new CardWeatherBaseBinding((FrameLayout) rootView, cardContainer);
  }
}
