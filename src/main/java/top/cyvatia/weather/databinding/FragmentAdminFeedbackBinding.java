/*
 * Binds fragment_admin_feedback, a RelativeLayout root with three required children: a TabLayout,
 * a MaterialToolbar and a ViewPager. Creating the binding goes through inflate or bind, and bind
 * refuses to build one unless all three are found.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import top.cyvatia.weather.R;

public final class FragmentAdminFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only holds the views; linking the tabs to the pager and setting an adapter are not
   * done here.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so bind is the only path to an instance and no field can be null.
   */
  private FragmentAdminFeedbackBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TabLayout tab, @NonNull final MaterialToolbar toolbar,
      @NonNull final ViewPager vp) {
    this.rootView = rootView;
    this.tab = tab;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminFeedbackBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminFeedbackBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, addView below attaches the root and so
    // parent must not be null.
    final View root = inflater.inflate(R.layout.fragment_admin_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminFeedbackBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Checks tab, toolbar, vp in that order; the first null ends the block with id set to it,
      // and getResourceName turns it into the name in the message.
      id = R.id.tab;
      final TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp;
      final ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentAdminFeedbackBinding((RelativeLayout) rootView, tab, toolbar, vp);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
