/*
 * Wraps the item_location layout, whose root is a RelativeLayout, in typed fields for six
 * looked-up child views plus the root itself. bind resolves the children in a fixed order and
 * aborts on the first missing one, reporting its resource name. The inflate overloads only produce
 * the root and delegate to bind.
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
import top.cyvatia.weather.ui.view.background.WeatherBackgroundView;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WeatherBackgroundView bgLocation;

  /**
   * Same object as rootView, exposed publicly. It is set from the root in bind, not looked up
   * among the children.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View containerTop;

  @NonNull
  public final RelativeLayout locsContainer;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTem;

  @NonNull
  public final TextView tvTitle;

  private ItemLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull WeatherBackgroundView bgLocation, @NonNull RelativeLayout container,
      @NonNull View containerTop, @NonNull RelativeLayout locsContainer,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgLocation = bgLocation;
    this.container = container;
    this.containerTop = containerTop;
    this.locsContainer = locsContainer;
    this.tvSubTitle = tvSubTitle;
    this.tvTem = tvTem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters shape the root, while attachToRoot false keeps the
    // return value equal to the layout's root. Callers asking to attach must supply a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // Each required child view must be present; otherwise its resource name is reported.
    int id;
    missingId: {
      id = R.id.bg_location;
      WeatherBackgroundView bgLocation = ViewBindings.findChildViewById(rootView, id);
      if (bgLocation == null) {
        break missingId;
      }

      // No lookup for container: the root itself is taken. id is left unchanged here because this
      // step cannot fail.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.container_top;
      View containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.locs_container;
      RelativeLayout locsContainer = ViewBindings.findChildViewById(rootView, id);
      if (locsContainer == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tem;
      TextView tvTem = ViewBindings.findChildViewById(rootView, id);
      if (tvTem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and container are passed as the same RelativeLayout, so getRoot() and container
      // return one instance.
      return new ItemLocationBinding((RelativeLayout) rootView, bgLocation, container, containerTop,
          locsContainer, tvSubTitle, tvTem, tvTitle);
    }
    // With bgLocation found and container_top missing, the block breaks with id =
    // R.id.container_top, and that resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
