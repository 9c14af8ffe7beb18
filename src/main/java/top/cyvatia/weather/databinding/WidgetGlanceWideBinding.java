/*
 * Gives typed access to the five required child views of the widget_glance_wide layout, under a
 * RelativeLayout root. Either inflate overload builds the tree and calls bind, which looks up the
 * children one by one and stops at the first that is missing. Only when all five are found does
 * the private constructor store them in final fields. Otherwise bind throws a NullPointerException
 * naming the missing id.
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

public final class WidgetGlanceWideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerTime;

  @NonNull
  public final TextClock dateText;

  @NonNull
  public final ImageView ivSkycon;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTem;

  /**
   * Callable only from bind, so each field is set once, to a view that was found.
   */
  private WidgetGlanceWideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerTime, @NonNull TextClock dateText,
      @NonNull ImageView ivSkycon, @NonNull TextView tvSuggest, @NonNull TextView tvTem) {
    this.rootView = rootView;
    this.containerTime = containerTime;
    this.dateText = dateText;
    this.ivSkycon = ivSkycon;
    this.tvSuggest = tvSuggest;
    this.tvTem = tvTem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGlanceWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGlanceWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw a NullPointerException; the
    // inflater itself never attaches, so the root is added at most once.
    View root = inflater.inflate(R.layout.widget_glance_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGlanceWideBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The lookups run in this order. With id overwritten each time, the reported view is the
      // earliest missing one: if container_time and tv_tem are both absent, container_time is
      // named.
      id = R.id.container_time;
      LinearLayout containerTime = ViewBindings.findChildViewById(rootView, id);
      if (containerTime == null) {
        break missingId;
      }

      id = R.id.date_text;
      // The TextClock type is taken from this variable, so a view of another class with this id
      // fails with ClassCastException here.
      TextClock dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.iv_skycon;
      ImageView ivSkycon = ViewBindings.findChildViewById(rootView, id);
      if (ivSkycon == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_tem;
      TextView tvTem = ViewBindings.findChildViewById(rootView, id);
      if (tvTem == null) {
        break missingId;
      }

      // The root is cast after all the lookups, so a wrong root type shows up only when every
      // child exists.
      return new WidgetGlanceWideBinding((RelativeLayout) rootView, containerTime, dateText,
          ivSkycon, tvSuggest, tvTem);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
