/*
 * Binds the card_weather_air layout, whose root is a ConstraintLayout, to typed fields for its
 * eight required children, including the custom AqiLineView. Callers either inflate through the
 * overloads, which pass the new root to bind, or call bind on an existing tree. bind looks each
 * child up by id and throws if any is absent, so every field of a built instance is non-null.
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
import top.cyvatia.weather.ui.view.AqiLineView;

public final class CardWeatherAirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView airInfo;

  @NonNull
  public final AqiLineView aqiView;

  @NonNull
  public final ConstraintLayout containerMore;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAirType;

  @NonNull
  public final TextView tvAlertsInfo;

  private CardWeatherAirBinding(@NonNull ConstraintLayout rootView, @NonNull TextView airInfo,
      @NonNull AqiLineView aqiView, @NonNull ConstraintLayout containerMore, @NonNull View divider,
      @NonNull ImageView more, @NonNull TextView textView, @NonNull TextView tvAirType,
      @NonNull TextView tvAlertsInfo) {
    this.rootView = rootView;
    this.airInfo = airInfo;
    this.aqiView = aqiView;
    this.containerMore = containerMore;
    this.divider = divider;
    this.more = more;
    this.textView = textView;
    this.tvAirType = tvAirType;
    this.tvAlertsInfo = tvAlertsInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false. Attaching is done separately
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_weather_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherAirBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.air_info;
      TextView airInfo = ViewBindings.findChildViewById(rootView, id);
      if (airInfo == null) {
        break missingId;
      }

      id = R.id.aqi_view;
      // The lookup result is cast to AqiLineView on assignment. A different view class under
      // aqi_view therefore throws ClassCastException here rather than the missing-view exception.
      AqiLineView aqiView = ViewBindings.findChildViewById(rootView, id);
      if (aqiView == null) {
        break missingId;
      }

      id = R.id.container_more;
      ConstraintLayout containerMore = ViewBindings.findChildViewById(rootView, id);
      if (containerMore == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_air_type;
      TextView tvAirType = ViewBindings.findChildViewById(rootView, id);
      if (tvAirType == null) {
        break missingId;
      }

      id = R.id.tv_alerts_info;
      TextView tvAlertsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertsInfo == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all eight children were found, so a
      // missing child is reported before a wrong root type.
      return new CardWeatherAirBinding((ConstraintLayout) rootView, airInfo, aqiView, containerMore,
          divider, more, textView, tvAirType, tvAlertsInfo);
    }
    // The message carries the package-qualified resource name of the first failed lookup in order.
    // If only the more view is absent, the name ends in id/more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
