/*
 * Holds typed references to the four child views of the item_card_hours layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds the children in a fixed order. It
 * either builds the binding or throws, naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class ItemCardHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fewHourSkyconIv;

  @NonNull
  public final TextView fewHourSkyconTv;

  @NonNull
  public final TextView fewHourTemTv;

  @NonNull
  public final TextView fewHourTimeTv;

  private ItemCardHoursBinding(@NonNull LinearLayout rootView, @NonNull ImageView fewHourSkyconIv,
      @NonNull TextView fewHourSkyconTv, @NonNull TextView fewHourTemTv,
      @NonNull TextView fewHourTimeTv) {
    this.rootView = rootView;
    this.fewHourSkyconIv = fewHourSkyconIv;
    this.fewHourSkyconTv = fewHourSkyconTv;
    this.fewHourTemTv = fewHourTemTv;
    this.fewHourTimeTv = fewHourTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the root's XML layout parameters
    // are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the inflater returns the layout's
    // own root (not parent) and bind always receives that root. parent must then be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_card_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardHoursBinding bind(@NonNull View rootView) {
    // Each required child view must be present; otherwise its resource name is reported.
    int id;
    // id is updated before each lookup, so on a break it names the missing view. With
    // fewHourSkyconIv and fewHourSkyconTv present but fewHourTemTv absent, the message carries the
    // resource name of R.id.few_hour_tem_tv.
    missingId: {
      id = R.id.few_hour_skycon_iv;
      ImageView fewHourSkyconIv = ViewBindings.findChildViewById(rootView, id);
      if (fewHourSkyconIv == null) {
        break missingId;
      }

      id = R.id.few_hour_skycon_tv;
      TextView fewHourSkyconTv = ViewBindings.findChildViewById(rootView, id);
      if (fewHourSkyconTv == null) {
        break missingId;
      }

      id = R.id.few_hour_tem_tv;
      TextView fewHourTemTv = ViewBindings.findChildViewById(rootView, id);
      if (fewHourTemTv == null) {
        break missingId;
      }

      id = R.id.few_hour_time_tv;
      TextView fewHourTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fewHourTimeTv == null) {
        break missingId;
      }

      return new ItemCardHoursBinding((LinearLayout) rootView, fewHourSkyconIv, fewHourSkyconTv,
          fewHourTemTv, fewHourTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
