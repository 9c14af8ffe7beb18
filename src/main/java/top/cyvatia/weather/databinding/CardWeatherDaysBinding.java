/*
 * Binds the card_weather_days layout, rooted at a RelativeLayout, to a divider, the rv_list_days
 * RecyclerView and two text views. Inflation goes through the overloads into bind. bind finds each
 * child by id in the listed order and throws naming the first one missing; the root is cast only
 * once all four were found.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class CardWeatherDaysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvListDays;

  @NonNull
  public final TextView tvDaysInfo;

  @NonNull
  public final TextView tvMinutesIntro;

  private CardWeatherDaysBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RecyclerView rvListDays, @NonNull TextView tvDaysInfo,
      @NonNull TextView tvMinutesIntro) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvListDays = rvListDays;
    this.tvDaysInfo = tvDaysInfo;
    this.tvMinutesIntro = tvMinutesIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below and, when requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_weather_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherDaysBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_list_days;
      RecyclerView rvListDays = ViewBindings.findChildViewById(rootView, id);
      if (rvListDays == null) {
        break missingId;
      }

      id = R.id.tv_days_info;
      TextView tvDaysInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysInfo == null) {
        break missingId;
      }

      id = R.id.tv_minutes_intro;
      TextView tvMinutesIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesIntro == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after the children
      // were checked.
      return new CardWeatherDaysBinding((RelativeLayout) rootView, divider, rvListDays, tvDaysInfo,
          tvMinutesIntro);
    }
    // For example, if tv_minutes_intro is the only absent view, the first three lookups pass. The
    // message then names its package-qualified id ending in id/tv_minutes_intro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
