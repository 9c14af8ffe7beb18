/*
 * Binds the item_alert layout, a CardView root holding three TextViews, two ImageViews and a
 * ConstraintLayout Barrier, into typed fields. inflate builds the tree, optionally attaches it to
 * a parent, and passes it to bind. bind searches for the six children one by one and constructs
 * the binding only when every one is present. The first absent child ends binding with a
 * NullPointerException naming its resource, so any binding that is returned has no null fields.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class ItemAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView alertItemContent;

  @NonNull
  public final ImageView alertItemIcon;

  @NonNull
  public final ImageView alertItemIconBg;

  @NonNull
  public final TextView alertItemSubtitle;

  @NonNull
  public final TextView alertItemTitle;

  /**
   * A layout helper rather than a visible view, yet bind requires it like the others, so a layout
   * without it fails binding.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Private, so bind is the only caller, and every argument it passes has already been checked for
   * null.
   */
  private ItemAlertBinding(@NonNull CardView rootView, @NonNull TextView alertItemContent,
      @NonNull ImageView alertItemIcon, @NonNull ImageView alertItemIconBg,
      @NonNull TextView alertItemSubtitle, @NonNull TextView alertItemTitle,
      @NonNull Barrier barrier) {
    this.rootView = rootView;
    this.alertItemContent = alertItemContent;
    this.alertItemIcon = alertItemIcon;
    this.alertItemIconBg = alertItemIconBg;
    this.alertItemSubtitle = alertItemSubtitle;
    this.alertItemTitle = alertItemTitle;
    this.barrier = barrier;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params. The root is attached through the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so the break carries the id of the view not found. For
    // example, if alert_item_icon_bg is missing, the message names it, and alert_item_subtitle,
    // alert_item_title and barrier are never searched.
    int id;
    missingId: {
      id = R.id.alert_item_content;
      TextView alertItemContent = ViewBindings.findChildViewById(rootView, id);
      if (alertItemContent == null) {
        break missingId;
      }

      id = R.id.alert_item_icon;
      ImageView alertItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertItemIcon == null) {
        break missingId;
      }

      id = R.id.alert_item_icon_bg;
      ImageView alertItemIconBg = ViewBindings.findChildViewById(rootView, id);
      if (alertItemIconBg == null) {
        break missingId;
      }

      id = R.id.alert_item_subtitle;
      TextView alertItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (alertItemSubtitle == null) {
        break missingId;
      }

      id = R.id.alert_item_title;
      TextView alertItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertItemTitle == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all six children were
      // found.
      return new ItemAlertBinding((CardView) rootView, alertItemContent, alertItemIcon,
          alertItemIconBg, alertItemSubtitle, alertItemTitle, barrier);
    }
    // The numeric id is turned into its full resource name so the exception identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
