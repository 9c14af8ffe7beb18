/*
 * Holds the views of the fragment_city_intro layout: a CoordinatorLayout root with an app bar, a
 * picture container and its image, a nested scroll view, a toolbar and four text views for title,
 * subtitle, intro and source. Construction runs from inflate to bind to the private constructor,
 * and only bind decides whether a binding can exist. Each instance keeps references to a single
 * view tree and shares nothing with other instances.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import top.cyvatia.weather.R;

public final class FragmentCityIntroBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public final
   * fields assigned exactly once.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout containerCityPic;

  @NonNull
  public final ImageView ivCityPic;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCityIntro;

  @NonNull
  public final TextView tvCitySource;

  @NonNull
  public final TextView tvCitySubtitle;

  @NonNull
  public final TextView tvCityTitle;

  /**
   * Stores the already checked views without further validation. All ten arguments come from bind
   * in the same order as its lookups.
   */
  private FragmentCityIntroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout containerCityPic,
      @NonNull ImageView ivCityPic, @NonNull NestedScrollView scrollView,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvCityIntro,
      @NonNull TextView tvCitySource, @NonNull TextView tvCitySubtitle,
      @NonNull TextView tvCityTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerCityPic = containerCityPic;
    this.ivCityPic = ivCityPic;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvCityIntro = tvCityIntro;
    this.tvCitySource = tvCitySource;
    this.tvCitySubtitle = tvCitySubtitle;
    this.tvCityTitle = tvCityTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the returned root has no parent yet and the caller must place it
   * in the hierarchy itself.
   */
  @NonNull
  public static FragmentCityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_city_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityIntroBinding bind(@NonNull View rootView) {
    int id;
    // A missing view is detected by a null result rather than by an exception. id is overwritten
    // before each lookup, so after a break it holds exactly the failing id. With nine lookups, a
    // layout lacking only tv_city_title passes eight checks and reports tv_city_title.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container_city_pic;
      FrameLayout containerCityPic = ViewBindings.findChildViewById(rootView, id);
      if (containerCityPic == null) {
        break missingId;
      }

      id = R.id.iv_city_pic;
      ImageView ivCityPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCityPic == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_city_intro;
      TextView tvCityIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCityIntro == null) {
        break missingId;
      }

      id = R.id.tv_city_source;
      TextView tvCitySource = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySource == null) {
        break missingId;
      }

      id = R.id.tv_city_subtitle;
      TextView tvCitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCitySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout, matching the type of the rootView
      // field.
      return new FragmentCityIntroBinding((CoordinatorLayout) rootView, appBar, containerCityPic,
          ivCityPic, scrollView, toolbar, tvCityIntro, tvCitySource, tvCitySubtitle, tvCityTitle);
    }
    // Reached only through a break, since a successful run has already returned. The result is an
    // unchecked NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
