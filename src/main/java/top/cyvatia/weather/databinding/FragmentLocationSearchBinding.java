/*
 * Binds the location search layout, rooted in a RelativeLayout, to a search container, a result
 * RecyclerView, an AppCompat SearchView and two text views. Inflation through either overload ends
 * in bind, which checks the five ids in order and builds an instance only when all are present.
 * The first missing id is turned into its resource name and thrown in a NullPointerException.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class FragmentLocationSearchBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerSearch;

  @NonNull
  public final RecyclerView listResult;

  /**
   * Typed as the AppCompat SearchView, so the view found under search_view must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so bind is the only source of instances and every stored view is already known to be
   * non-null.
   */
  private FragmentLocationSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerSearch, @NonNull RecyclerView listResult,
      @NonNull SearchView searchView, @NonNull TextView tvCancel, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.containerSearch = containerSearch;
    this.listResult = listResult;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached; with attachToParent true, parent must be non-null since addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the id that was not found.
    missingId: {
      id = R.id.container_search;
      LinearLayout containerSearch = ViewBindings.findChildViewById(rootView, id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.list_result;
      RecyclerView listResult = ViewBindings.findChildViewById(rootView, id);
      if (listResult == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentLocationSearchBinding((RelativeLayout) rootView, containerSearch,
          listResult, searchView, tvCancel, tvDesc);
    }
    // Example: if the search_view id were absent, the two lookups before it would pass, id would
    // equal R.id.search_view, and its full resource name would be appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
