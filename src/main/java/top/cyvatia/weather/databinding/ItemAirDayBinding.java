/*
 * Binds the item_air_day layout, a ConstraintLayout with four TextViews, into typed fields so code
 * that fills the layout can reach each text directly. Either inflate overload builds the tree and
 * calls bind. bind can also wrap an already inflated root. bind checks the four children in a
 * fixed order and throws a NullPointerException with the first missing view's resource name, so
 * each returned binding has every field non-null.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class ItemAirDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAqiDayDesc;

  @NonNull
  public final TextView tvAqiDayWeek;

  @NonNull
  public final TextView tvAqiDayWeekForecast;

  @NonNull
  public final TextView tvAqiDayWeekInfo;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ItemAirDayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAqiDayDesc,
      @NonNull TextView tvAqiDayWeek, @NonNull TextView tvAqiDayWeekForecast,
      @NonNull TextView tvAqiDayWeekInfo) {
    this.rootView = rootView;
    this.tvAqiDayDesc = tvAqiDayDesc;
    this.tvAqiDayWeek = tvAqiDayWeek;
    this.tvAqiDayWeekForecast = tvAqiDayWeekForecast;
    this.tvAqiDayWeekInfo = tvAqiDayWeekInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so the root receives no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_air_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirDayBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just made. For example, if tv_aqi_day_desc and
    // tv_aqi_day_week are found but tv_aqi_day_week_forecast is not, the break leaves id on
    // tv_aqi_day_week_forecast, and tv_aqi_day_week_info is never searched.
    int id;
    missingId: {
      id = R.id.tv_aqi_day_desc;
      TextView tvAqiDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_aqi_day_week;
      TextView tvAqiDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiDayWeek == null) {
        break missingId;
      }

      id = R.id.tv_aqi_day_week_forecast;
      TextView tvAqiDayWeekForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiDayWeekForecast == null) {
        break missingId;
      }

      id = R.id.tv_aqi_day_week_info;
      TextView tvAqiDayWeekInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiDayWeekInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all four lookups succeed.
      return new ItemAirDayBinding((ConstraintLayout) rootView, tvAqiDayDesc, tvAqiDayWeek,
          tvAqiDayWeekForecast, tvAqiDayWeekInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
