/*
 * Holds the views of a card under a CardView root: two title TextViews, a LinearLayout, two
 * ImageViews and the tvTem text. The inflate overloads feed the inflated tree to bind. bind finds
 * the six children by id in declaration order and builds the holder only when all of them are
 * present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class CardGalleryCityHeadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView citySubtitle;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final LinearLayout containerWeather;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivSkycon;

  @NonNull
  public final TextView tvTem;

  /**
   * Takes the views already resolved by bind and performs no checks of its own.
   */
  private CardGalleryCityHeadBinding(@NonNull CardView rootView, @NonNull TextView citySubtitle,
      @NonNull TextView cityTitle, @NonNull LinearLayout containerWeather,
      @NonNull ImageView ivCity, @NonNull ImageView ivSkycon, @NonNull TextView tvTem) {
    this.rootView = rootView;
    this.citySubtitle = citySubtitle;
    this.cityTitle = cityTitle;
    this.containerWeather = containerWeather;
    this.ivCity = ivCity;
    this.ivSkycon = ivSkycon;
    this.tvTem = tvTem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGalleryCityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGalleryCityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the card parent-based layout params; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.card_gallery_city_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGalleryCityHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run city_subtitle, city_title, container_weather, iv_city, iv_skycon, then tv_tem.
    // Each sets id first, so a break leaves id on the first child not found, and later children
    // are never searched.
    missingId: {
      id = R.id.city_subtitle;
      TextView citySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (citySubtitle == null) {
        break missingId;
      }

      id = R.id.city_title;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.container_weather;
      LinearLayout containerWeather = ViewBindings.findChildViewById(rootView, id);
      if (containerWeather == null) {
        break missingId;
      }

      id = R.id.iv_city;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_skycon;
      ImageView ivSkycon = ViewBindings.findChildViewById(rootView, id);
      if (ivSkycon == null) {
        break missingId;
      }

      id = R.id.tv_tem;
      TextView tvTem = ViewBindings.findChildViewById(rootView, id);
      if (tvTem == null) {
        break missingId;
      }

      // The card's root must be a CardView, or this cast fails after all six lookups have
      // succeeded.
      return new CardGalleryCityHeadBinding((CardView) rootView, citySubtitle, cityTitle,
          containerWeather, ivCity, ivSkycon, tvTem);
    }
    // For example, a card layout without iv_city stops at the fourth lookup, and the message names
    // iv_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
