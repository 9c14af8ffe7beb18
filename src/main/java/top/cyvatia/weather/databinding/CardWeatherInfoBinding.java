/*
 * Binds the card_weather_info layout, rooted at a RelativeLayout, to its single RecyclerView
 * list_infos. The inflate overloads inflate the layout and call bind. bind looks the list up by id
 * and throws naming list_infos if it is absent, before casting the root.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class CardWeatherInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listInfos;

  private CardWeatherInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listInfos) {
    this.rootView = rootView;
    this.listInfos = listInfos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWeatherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWeatherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_weather_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWeatherInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.list_infos;
      // This is the only lookup, so a failure here always reports list_infos. A view of another
      // class under that id throws ClassCastException instead.
      RecyclerView listInfos = ViewBindings.findChildViewById(rootView, id);
      if (listInfos == null) {
        break missingId;
      }

      return new CardWeatherInfoBinding((RelativeLayout) rootView, listInfos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
