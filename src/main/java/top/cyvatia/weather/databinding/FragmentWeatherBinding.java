/*
 * Binds the fragment_weather layout. Its SwipeRefreshLayout root is exposed twice, as the root and
 * as containerSwipe, and a RecyclerView and a CoordinatorLayout are located beneath it. inflate
 * builds the tree and defers to bind. bind checks the two children in order and throws a
 * NullPointerException naming the first one missing, so a returned binding never has null fields.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class FragmentWeatherBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final SwipeRefreshLayout containerSwipe;

  @NonNull
  public final RecyclerView listWeatherCard;

  @NonNull
  public final CoordinatorLayout rootContainer;

  private FragmentWeatherBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout containerSwipe, @NonNull RecyclerView listWeatherCard,
      @NonNull CoordinatorLayout rootContainer) {
    this.rootView = rootView;
    this.containerSwipe = containerSwipe;
    this.listWeatherCard = listWeatherCard;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherBinding bind(@NonNull View rootView) {
    // The root itself serves as containerSwipe, so it is taken by cast instead of being searched
    // for among the children. Because the cast comes before the labeled block, a root of another
    // type fails with ClassCastException before any id is checked.
    SwipeRefreshLayout containerSwipe = (SwipeRefreshLayout) rootView;

    int id;
    missingId: {
      // list_weather_card is checked first, so when both children are missing the message names
      // list_weather_card and root_container is never looked up.
      id = R.id.list_weather_card;
      RecyclerView listWeatherCard = ViewBindings.findChildViewById(rootView, id);
      if (listWeatherCard == null) {
        break missingId;
      }

      id = R.id.root_container;
      CoordinatorLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      return new FragmentWeatherBinding((SwipeRefreshLayout) rootView, containerSwipe,
          listWeatherCard, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
