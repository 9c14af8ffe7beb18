/*
 * Binds the card_weather_alerts layout to typed fields for its sixteen required children. Twelve
 * come as two numbered sets of container, button, background, icon, title and content; four views
 * are unnumbered. The inflate overloads create the layout and call bind. bind checks each id in
 * turn, casts the root to LinearLayout and passes all views to the private constructor, which only
 * assigns them. Because bind throws at the first missing child, an instance never holds a partial
 * set of views.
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

public final class CardWeatherAlertsBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind requires the passed view to be a LinearLayout and casts it only
   * after every child lookup succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout alertContainer1;

  @NonNull
  public final ConstraintLayout alertContainer2;

  @NonNull
  public final ConstraintLayout alertMoreContainer;

  @NonNull
  public final ImageView btnAlert1;

  @NonNull
  public final ImageView btnAlert2;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAlertBg1;

  @NonNull
  public final ImageView ivAlertBg2;

  @NonNull
  public final ImageView ivAlertIcon1;

  @NonNull
  public final ImageView ivAlertIcon2;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView tvAlertContent1;

  @NonNull
  public final TextView tvAlertContent2;

  @NonNull
  public final TextView tvAlertTitle1;

  @NonNull
  public final TextView tvAlertTitle2;

  @NonNull
  public final TextView tvAlertsInfo;

  /**
   * Private, so instances come only from bind, after each of the sixteen views was found.
   */
  private CardWeatherAlertsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout alertContainer1, @NonNull ConstraintLayout alertContainer2,
      @NonNull ConstraintLayout alertMoreContainer, @NonNull ImageView btnAlert1,
      @NonNull ImageView btnAlert2, @NonNull View divider, @NonNull ImageView ivAlertBg1,
      @NonNull ImageView ivAlertBg2, @NonNull ImageView ivAlertIcon1,
      @NonNull ImageView ivAlertIcon2, @NonNull ImageView more,
      @NonNull TextView tvAlertContent1, @NonNull TextView tvAlertContent2,
      @NonNull TextView tvAlertTitle1, @NonNull TextView tvAlertTitle2,
      @NonNull TextView tvAlertsInfo) {
    this.rootView = rootView;
    this.alertContainer1 = alertContainer1;
    this.alertContainer2 = alertContainer2;
    this.alertMoreContainer = alertMoreContainer;
    this.btnAlert1 = btnAlert1;
    this.btnAlert2 = btnAlert2;
    this.divider = divider;
    this.ivAlertBg1 = ivAlertBg1;
    this.ivAlertBg2 = ivAlertBg2;
    this.ivAlertIcon1 = ivAlertIcon1;
    this.ivAlertIcon2 = ivAlertIcon2;
    this.more = more;
    this.tvAlertContent1 = tvAlertContent1;
    this.tvAlertContent2 = tvAlertContent2;
    this.tvAlertTitle1 = tvAlertTitle1;
    this.tvAlertTitle2 = tvAlertTitle2;
    this.tvAlertsInfo = tvAlertsInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached by addView below when
    // attachToParent is true, which therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.card_weather_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherAlertsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of these checks fixes which id is reported when several are missing. If both
    // tv_alert_title_1 and tv_alerts_info are absent, only tv_alert_title_1 is named, since the
    // block is left at its check.
    missingId: {
      id = R.id.alert_container_1;
      ConstraintLayout alertContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (alertContainer1 == null) {
        break missingId;
      }

      id = R.id.alert_container_2;
      ConstraintLayout alertContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (alertContainer2 == null) {
        break missingId;
      }

      id = R.id.alert_more_container;
      ConstraintLayout alertMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertMoreContainer == null) {
        break missingId;
      }

      // The two numbered sets are checked independently: a missing btn_alert_1 stops binding even
      // when every view of the second set is present.
      id = R.id.btn_alert_1;
      ImageView btnAlert1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAlert1 == null) {
        break missingId;
      }

      id = R.id.btn_alert_2;
      ImageView btnAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAlert2 == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class under the divider id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_alert_bg_1;
      ImageView ivAlertBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertBg1 == null) {
        break missingId;
      }

      id = R.id.iv_alert_bg_2;
      ImageView ivAlertBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertBg2 == null) {
        break missingId;
      }

      id = R.id.iv_alert_icon_1;
      ImageView ivAlertIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_alert_icon_2;
      ImageView ivAlertIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAlertIcon2 == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_alert_content_1;
      TextView tvAlertContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent1 == null) {
        break missingId;
      }

      id = R.id.tv_alert_content_2;
      TextView tvAlertContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent2 == null) {
        break missingId;
      }

      id = R.id.tv_alert_title_1;
      TextView tvAlertTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_alert_title_2;
      TextView tvAlertTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_alerts_info;
      TextView tvAlertsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertsInfo == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; a root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new CardWeatherAlertsBinding((LinearLayout) rootView, alertContainer1, alertContainer2,
          alertMoreContainer, btnAlert1, btnAlert2, divider, ivAlertBg1, ivAlertBg2, ivAlertIcon1,
          ivAlertIcon2, more, tvAlertContent1, tvAlertContent2, tvAlertTitle1, tvAlertTitle2,
          tvAlertsInfo);
    }
    // getResourceName returns the package-qualified "package:type/entry" form of the id kept in
    // id. A missing btn_alert_2 is therefore reported by a name ending in id/btn_alert_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
