/*
 * Binds the city management layout, rooted in a LinearLayout, to its toolbar, city list, source
 * row and text, and an included search layout. The inflate overloads lead into bind, which checks
 * the five ids in order and throws a NullPointerException naming the first one absent; only a full
 * set yields an instance. The included layout is exposed as its own binding object rather than as
 * a raw view.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class FragmentCityManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included layout, so callers reach the views inside the include
   * through this object instead of looking them up again.
   */
  @NonNull
  public final IncludeFakeSearchViewBinding includeFakeSearch;

  @NonNull
  public final RecyclerView listCities;

  @NonNull
  public final LinearLayout sourceContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSource;

  /**
   * Private, so bind is the only way to build an instance; it only stores views bind has already
   * found.
   */
  private FragmentCityManageBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFakeSearchViewBinding includeFakeSearch,
      @NonNull RecyclerView listCities, @NonNull LinearLayout sourceContainer,
      @NonNull Toolbar toolbar, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.includeFakeSearch = includeFakeSearch;
    this.listCities = listCities;
    this.sourceContainer = sourceContainer;
    this.toolbar = toolbar;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached; when attachToParent is true, parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentCityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_city_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that was not found.
    missingId: {
      id = R.id.include_fake_search;
      // Looked up as a plain View because only its presence is checked here; its own binding type
      // then resolves the views inside it.
      View includeFakeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeFakeSearch == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups, so the constructor receives the include's binding
      // and not the raw view.
      IncludeFakeSearchViewBinding binding_includeFakeSearch = IncludeFakeSearchViewBinding.bind(includeFakeSearch);

      id = R.id.list_cities;
      RecyclerView listCities = ViewBindings.findChildViewById(rootView, id);
      if (listCities == null) {
        break missingId;
      }

      id = R.id.source_container;
      LinearLayout sourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sourceContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentCityManageBinding((LinearLayout) rootView, binding_includeFakeSearch,
          listCities, sourceContainer, toolbar, tvSource);
    }
    // Example: if only the tv_source view were absent, id would hold R.id.tv_source here and the
    // message would carry its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
