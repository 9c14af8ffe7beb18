/*
 * Binds the widget_remote layout: the RelativeLayout root is also exposed as background, and two
 * required children are looked up by id. The inflate overloads lead to bind, which calls the
 * private constructor only if both children are found. Otherwise bind throws a
 * NullPointerException naming the missing id.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class WidgetRemoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind casts the root itself into this field, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView widgetRemoteDrawable;

  @NonNull
  public final ProgressBar widgetRemoteProgress;

  private WidgetRemoteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull ImageView widgetRemoteDrawable,
      @NonNull ProgressBar widgetRemoteProgress) {
    this.rootView = rootView;
    this.background = background;
    this.widgetRemoteDrawable = widgetRemoteDrawable;
    this.widgetRemoteProgress = widgetRemoteProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.widget_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRemoteBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast runs first inside the block, so a root that is not a RelativeLayout throws
      // ClassCastException before either child is looked up.
      RelativeLayout background = (RelativeLayout) rootView;

      // If both children are missing, the drawable's id is the one reported, because it is checked
      // first.
      id = R.id.widget_remote_drawable;
      ImageView widgetRemoteDrawable = ViewBindings.findChildViewById(rootView, id);
      if (widgetRemoteDrawable == null) {
        break missingId;
      }

      id = R.id.widget_remote_progress;
      ProgressBar widgetRemoteProgress = ViewBindings.findChildViewById(rootView, id);
      if (widgetRemoteProgress == null) {
        break missingId;
      }

      return new WidgetRemoteBinding((RelativeLayout) rootView, background, widgetRemoteDrawable,
          widgetRemoteProgress);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
