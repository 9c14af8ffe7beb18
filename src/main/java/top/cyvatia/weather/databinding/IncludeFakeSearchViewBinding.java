/*
 * Binds the include_fake_search_view layout, a LinearLayout containing a hint TextView and a
 * search ImageView, into typed fields. inflate creates the tree and, when asked, attaches it. bind
 * then finds both children and builds the binding. If either child is absent, bind stops with a
 * NullPointerException naming it, so callers never receive a binding with a null field.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class IncludeFakeSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fakeHint;

  @NonNull
  public final ImageView searchButton;

  private IncludeFakeSearchViewBinding(@NonNull LinearLayout rootView, @NonNull TextView fakeHint,
      @NonNull ImageView searchButton) {
    this.rootView = rootView;
    this.fakeHint = fakeHint;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFakeSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFakeSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done explicitly below, so parent may be null
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.include_fake_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFakeSearchViewBinding bind(@NonNull View rootView) {
    // id is assigned before each search so that the failure path can name the view whose lookup
    // returned null. fake_hint is checked first.
    int id;
    missingId: {
      id = R.id.fake_hint;
      TextView fakeHint = ViewBindings.findChildViewById(rootView, id);
      if (fakeHint == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a differently typed root throws
      // ClassCastException after both lookups have succeeded.
      return new IncludeFakeSearchViewBinding((LinearLayout) rootView, fakeHint, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
