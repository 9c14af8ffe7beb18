/*
 * Collects the views of the fragment_city_choose layout, whose RelativeLayout root contains an app
 * bar with a toolbar and search field, a list, a FirstCharColumnView, an indicator text and a
 * loading layout. A caller inflates or binds once, then reaches every view through the final
 * fields instead of repeated findViewById calls. bind checks all seven views in a fixed order and
 * builds the object only when every one of them exists.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import top.cyvatia.weather.R;
import top.cyvatia.weather.base.component.FirstCharColumnView;
import top.prinetec.base.view.LoadingLayout;

public final class FragmentCityChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FirstCharColumnView firstChar;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final SearchView search;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentCityChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FirstCharColumnView firstChar,
      @NonNull TextView indicator, @NonNull RecyclerView list, @NonNull LoadingLayout loading,
      @NonNull SearchView search, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstChar = firstChar;
    this.indicator = indicator;
    this.list = list;
    this.loading = loading;
    this.search = search;
    this.toolbar = toolbar;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is built without a parent's layout params and the root's
   * layout_width and layout_height from the XML are dropped.
   */
  @NonNull
  public static FragmentCityChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_city_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches the descendants of rootView for one id. A
   * null result stops the sequence at once, leaving the remaining views unchecked.
   */
  @NonNull
  public static FragmentCityChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.first_char;
      FirstCharColumnView firstChar = ViewBindings.findChildViewById(rootView, id);
      if (firstChar == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCityChooseBinding((RelativeLayout) rootView, appBar, firstChar, indicator,
          list, loading, search, toolbar);
    }
    // getResourceName turns the stored int into a readable name of the form package:id/first_char,
    // which is appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
