/*
 * Holds typed, final references to the root and the nine child views of the tall_clock_widget
 * layout. Either inflate overload builds the view tree and hands it to bind, and bind finds each
 * child by id beneath the root and passes them all to the private constructor. The root is stored
 * twice, as rootView and as background, so both name one object. A missing child makes bind throw,
 * so no binding is ever returned with only some of its views.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class TallClockWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextClock tallWidgetClockH;

  @NonNull
  public final TextClock tallWidgetClockM;

  @NonNull
  public final TextClock tallWidgetDate;

  @NonNull
  public final LinearLayout tallWidgetDateAll;

  @NonNull
  public final TextView tallWidgetInfo;

  @NonNull
  public final TextView tallWidgetLunar;

  @NonNull
  public final ImageView tallWidgetSkycon;

  @NonNull
  public final RelativeLayout tallWidgetWeather;

  @NonNull
  public final ImageView widgetTallCard;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private TallClockWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull TextClock tallWidgetClockH,
      @NonNull TextClock tallWidgetClockM, @NonNull TextClock tallWidgetDate,
      @NonNull LinearLayout tallWidgetDateAll, @NonNull TextView tallWidgetInfo,
      @NonNull TextView tallWidgetLunar, @NonNull ImageView tallWidgetSkycon,
      @NonNull RelativeLayout tallWidgetWeather, @NonNull ImageView widgetTallCard) {
    this.rootView = rootView;
    this.background = background;
    this.tallWidgetClockH = tallWidgetClockH;
    this.tallWidgetClockM = tallWidgetClockM;
    this.tallWidgetDate = tallWidgetDate;
    this.tallWidgetDateAll = tallWidgetDateAll;
    this.tallWidgetInfo = tallWidgetInfo;
    this.tallWidgetLunar = tallWidgetLunar;
    this.tallWidgetSkycon = tallWidgetSkycon;
    this.tallWidgetWeather = tallWidgetWeather;
    this.widgetTallCard = widgetTallCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TallClockWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TallClockWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so parent only supplies layout params here and
    // addView below does the attaching; parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.tall_clock_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TallClockWidgetBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any id is checked.
    RelativeLayout background = (RelativeLayout) rootView;

    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order, and id keeps the last one tried. If tall_widget_clock_h and
      // tall_widget_date are both missing, the error names tall_widget_clock_h.
      id = R.id.tall_widget_clock_h;
      // The view type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException at this assignment.
      TextClock tallWidgetClockH = ViewBindings.findChildViewById(rootView, id);
      if (tallWidgetClockH == null) {
        break missingId;
      }

      id = R.id.tall_widget_clock_m;
      TextClock tallWidgetClockM = ViewBindings.findChildViewById(rootView, id);
      if (tallWidgetClockM == null) {
        break missingId;
      }

      id = R.id.tall_widget_date;
      TextClock tallWidgetDate = ViewBindings.findChildViewById(rootView, id);
      if (tallWidgetDate == null) {
        break missingId;
      }

      id = R.id.tall_widget_date_all;
      LinearLayout tallWidgetDateAll = ViewBindings.findChildViewById(rootView, id);
      if (tallWidgetDateAll == null) {
        break missingId;
      }

      id = R.id.tall_widget_info;
      TextView tallWidgetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tallWidgetInfo == null) {
        break missingId;
      }

      id = R.id.tall_widget_lunar;
      TextView tallWidgetLunar = ViewBindings.findChildViewById(rootView, id);
      if (tallWidgetLunar == null) {
        break missingId;
      }

      id = R.id.tall_widget_skycon;
      ImageView tallWidgetSkycon = ViewBindings.findChildViewById(rootView, id);
      if (tallWidgetSkycon == null) {
        break missingId;
      }

      id = R.id.tall_widget_weather;
      RelativeLayout tallWidgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (tallWidgetWeather == null) {
        break missingId;
      }

      id = R.id.widget_tall_card;
      ImageView widgetTallCard = ViewBindings.findChildViewById(rootView, id);
      if (widgetTallCard == null) {
        break missingId;
      }

      return new TallClockWidgetBinding((RelativeLayout) rootView, background, tallWidgetClockH,
          tallWidgetClockM, tallWidgetDate, tallWidgetDateAll, tallWidgetInfo, tallWidgetLunar,
          tallWidgetSkycon, tallWidgetWeather, widgetTallCard);
    }
    // Reached only by a break, so id holds the first missing child; getResourceName expands it to
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
