/*
 * Binds the views of the item_card_days layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout, which then passes the new root to bind, or
 * hand an already-inflated root straight to bind. bind looks up nine child views in a fixed order
 * and stops at the first one it cannot find, throwing with that view's resource name. Only when
 * all nine are present is the instance built, so every public field holds a view that was actually
 * found.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;
import top.cyvatia.weather.ui.view.TemperatureBarView;

public final class ItemCardDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPerDaySkycon;

  @NonNull
  public final LinearLayout skyconContainer;

  @NonNull
  public final TemperatureBarView temperature;

  @NonNull
  public final TextView tvDaysWeek;

  @NonNull
  public final TextView tvDaysWeekInfo;

  @NonNull
  public final TextView tvPerDaysSkyconDesc;

  @NonNull
  public final TextView tvPerDaysTemHigh;

  @NonNull
  public final TextView tvPerDaysTemLow;

  private ItemCardDaysBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivPerDaySkycon, @NonNull LinearLayout skyconContainer,
      @NonNull TemperatureBarView temperature, @NonNull TextView tvDaysWeek,
      @NonNull TextView tvDaysWeekInfo, @NonNull TextView tvPerDaysSkyconDesc,
      @NonNull TextView tvPerDaysTemHigh, @NonNull TextView tvPerDaysTemLow) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivPerDaySkycon = ivPerDaySkycon;
    this.skyconContainer = skyconContainer;
    this.temperature = temperature;
    this.tvDaysWeek = tvDaysWeek;
    this.tvDaysWeekInfo = tvDaysWeekInfo;
    this.tvPerDaysSkyconDesc = tvPerDaysSkyconDesc;
    this.tvPerDaysTemHigh = tvPerDaysTemHigh;
    this.tvPerDaysTemLow = tvPerDaysTemLow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. attachToRoot
    // stays false and attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDaysBinding bind(@NonNull View rootView) {
    // Each required child view must be present; otherwise its resource name is reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID just tried,
    // so the code after the block reports exactly the first missing view. Example: if divider and
    // ivPerDaySkycon are found but skyconContainer is not, id equals R.id.skycon_container when
    // the block exits.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_per_day_skycon;
      ImageView ivPerDaySkycon = ViewBindings.findChildViewById(rootView, id);
      if (ivPerDaySkycon == null) {
        break missingId;
      }

      id = R.id.skycon_container;
      LinearLayout skyconContainer = ViewBindings.findChildViewById(rootView, id);
      if (skyconContainer == null) {
        break missingId;
      }

      id = R.id.temperature;
      TemperatureBarView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv_days_week;
      TextView tvDaysWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysWeek == null) {
        break missingId;
      }

      id = R.id.tv_days_week_info;
      TextView tvDaysWeekInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysWeekInfo == null) {
        break missingId;
      }

      id = R.id.tv_per_days_skycon_desc;
      TextView tvPerDaysSkyconDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDaysSkyconDesc == null) {
        break missingId;
      }

      id = R.id.tv_per_days_tem_high;
      TextView tvPerDaysTemHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDaysTemHigh == null) {
        break missingId;
      }

      id = R.id.tv_per_days_tem_low;
      TextView tvPerDaysTemLow = ViewBindings.findChildViewById(rootView, id);
      if (tvPerDaysTemLow == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type passed to
      // bind throws ClassCastException here.
      return new ItemCardDaysBinding((ConstraintLayout) rootView, divider, ivPerDaySkycon,
          skyconContainer, temperature, tvDaysWeek, tvDaysWeekInfo, tvPerDaysSkyconDesc,
          tvPerDaysTemHigh, tvPerDaysTemLow);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and the method ends by throwing rather than returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
