/*
 * Binds the card_weather_hour layout, rooted at a RelativeLayout, to a divider, a
 * HoriPageRecyclerView and a text view. The inflate overloads inflate the layout and call bind.
 * bind looks up the three children by id in order, stops at the first one missing and throws with
 * its resource name, so a returned binding always holds all three.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;
import top.prinetec.base.view.banner.HoriPageRecyclerView;

public final class CardWeatherHourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final HoriPageRecyclerView listHours;

  @NonNull
  public final TextView tvHoursInfo;

  private CardWeatherHourBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull HoriPageRecyclerView listHours, @NonNull TextView tvHoursInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.listHours = listHours;
    this.tvHoursInfo = tvHoursInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_weather_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherHourBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list_hours;
      // The result is cast to HoriPageRecyclerView on assignment. Another view class under
      // list_hours therefore throws ClassCastException instead of the missing-view error.
      HoriPageRecyclerView listHours = ViewBindings.findChildViewById(rootView, id);
      if (listHours == null) {
        break missingId;
      }

      id = R.id.tv_hours_info;
      TextView tvHoursInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursInfo == null) {
        break missingId;
      }

      // Runs only after all three lookups passed; the cast requires the root to be a
      // RelativeLayout.
      return new CardWeatherHourBinding((RelativeLayout) rootView, divider, listHours, tvHoursInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
