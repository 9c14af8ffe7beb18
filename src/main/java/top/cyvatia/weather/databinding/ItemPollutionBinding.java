/*
 * Gives typed access to the item_pollution layout: a ConstraintLayout root, one plain View and
 * four TextViews. Views come from inflate or are supplied to bind. bind verifies the five children
 * in declaration order and builds the binding only if all exist; otherwise it throws with the
 * first absent child's resource name.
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

public final class ItemPollutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgPollutionColor;

  @NonNull
  public final TextView tvPollutionLevelDesc;

  @NonNull
  public final TextView tvPollutionName;

  @NonNull
  public final TextView tvPollutionUnit;

  @NonNull
  public final TextView tvPollutionValue;

  private ItemPollutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgPollutionColor, @NonNull TextView tvPollutionLevelDesc,
      @NonNull TextView tvPollutionName, @NonNull TextView tvPollutionUnit,
      @NonNull TextView tvPollutionValue) {
    this.rootView = rootView;
    this.bgPollutionColor = bgPollutionColor;
    this.tvPollutionLevelDesc = tvPollutionLevelDesc;
    this.tvPollutionName = tvPollutionName;
    this.tvPollutionUnit = tvPollutionUnit;
    this.tvPollutionValue = tvPollutionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the new root for bind. Attaching, when
    // requested, happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pollution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollutionBinding bind(@NonNull View rootView) {
    // Each required child view must be present; otherwise its resource name is reported.
    int id;
    // Each step sets id before searching, so a break leaves id naming the child that failed.
    // Checks run in field order, so if both tv_pollution_name and tv_pollution_unit were absent,
    // only the name view would be reported.
    missingId: {
      id = R.id.bg_pollution_color;
      View bgPollutionColor = ViewBindings.findChildViewById(rootView, id);
      if (bgPollutionColor == null) {
        break missingId;
      }

      id = R.id.tv_pollution_level_desc;
      TextView tvPollutionLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPollutionLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_pollution_name;
      TextView tvPollutionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPollutionName == null) {
        break missingId;
      }

      id = R.id.tv_pollution_unit;
      TextView tvPollutionUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPollutionUnit == null) {
        break missingId;
      }

      id = R.id.tv_pollution_value;
      TextView tvPollutionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPollutionValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ItemPollutionBinding((ConstraintLayout) rootView, bgPollutionColor,
          tvPollutionLevelDesc, tvPollutionName, tvPollutionUnit, tvPollutionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
