/*
 * Binds the item_search_result layout: a RelativeLayout root and one TextView. bind looks up the
 * TextView and builds the binding, or throws naming its resource if it is missing. Both inflate
 * overloads end in bind.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLocationResults;

  private ItemSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLocationResults) {
    this.rootView = rootView;
    this.tvLocationResults = tvLocationResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout, so bind gets the layout's root. addView needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // The required child view must be present; otherwise its resource name is reported.
    int id;
    missingId: {
      id = R.id.tv_location_results;
      TextView tvLocationResults = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationResults == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemSearchResultBinding((RelativeLayout) rootView, tvLocationResults);
    }
    // Only one lookup exists, so on this path id is always R.id.tv_location_results.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
