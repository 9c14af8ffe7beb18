/*
 * Wraps the fragment_admin_timeline layout: a FrameLayout root containing a list, a loading layout
 * and a pull-to-refresh view, each exposed as a final field. Both inflate overloads end in bind,
 * which finds every view once and either returns a complete binding or throws.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;
import top.prinetec.base.view.LoadingLayout;

public final class FragmentAdminTimelineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingLayout load;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentAdminTimelineBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull LoadingLayout load, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.list = list;
    this.load = load;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that parent only lends its layout params to the root, then adds the
   * root itself when asked. An attachToParent of true needs a non-null parent.
   */
  @NonNull
  public static FragmentAdminTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_admin_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view that was missing, so the error
    // names the first absent view in lookup order. For example, it names load when list was found
    // but load was not.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.load;
      LoadingLayout load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout; any other root type throws ClassCastException here.
      return new FragmentAdminTimelineBinding((FrameLayout) rootView, list, load, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
