/*
 * Binds the city gallery layout, whose root is a CoordinatorLayout, to fourteen typed view
 * references held in public final fields. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or hand an already inflated root straight to bind.
 * bind looks up every child by id in a fixed order and builds an instance only when all fourteen
 * are present, so a constructed binding never holds a null field. The first absent id stops the
 * lookups and is reported by its resource name in a NullPointerException.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import top.cyvatia.weather.R;
import top.prinetec.base.view.CircleImageView;
import top.prinetec.base.view.LoadingLayout;

public final class FragmentCityGalleryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete CoordinatorLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView cityBgBlur;

  @NonNull
  public final TextView citySubtitle;

  @NonNull
  public final CardView containerCityPic;

  @NonNull
  public final LoadingLayout containerLoading;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final CircleImageView ivAvatarMe;

  @NonNull
  public final ImageView ivCityPic;

  @NonNull
  public final ImageView ivMoreIntro;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCityIntro;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance; it receives views that bind has
   * already checked for null and only stores them.
   */
  private FragmentCityGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView cityBgBlur,
      @NonNull TextView citySubtitle, @NonNull CardView containerCityPic,
      @NonNull LoadingLayout containerLoading, @NonNull CollapsingToolbarLayout ctl,
      @NonNull CircleImageView ivAvatarMe, @NonNull ImageView ivCityPic,
      @NonNull ImageView ivMoreIntro, @NonNull TabLayout tab, @NonNull Toolbar toolbar,
      @NonNull TextView tvCityIntro, @NonNull TextView tvCityTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cityBgBlur = cityBgBlur;
    this.citySubtitle = citySubtitle;
    this.containerCityPic = containerCityPic;
    this.containerLoading = containerLoading;
    this.ctl = ctl;
    this.ivAvatarMe = ivAvatarMe;
    this.ivCityPic = ivCityPic;
    this.ivMoreIntro = ivMoreIntro;
    this.tab = tab;
    this.toolbar = toolbar;
    this.tvCityIntro = tvCityIntro;
    this.tvCityTitle = tvCityTitle;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the return type of the interface method, so callers can use the root as a
   * CoordinatorLayout without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached here.
   */
  @NonNull
  public static FragmentCityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; when attachToParent is true the view is added by
   * hand, so parent must then be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentCityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params for the root during inflation, even though
    // the view is not attached at this point.
    View root = inflater.inflate(R.layout.fragment_city_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if an id is missing the exception is thrown while the
    // view is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCityGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.city_bg_blur;
      ImageView cityBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (cityBgBlur == null) {
        break missingId;
      }

      id = R.id.city_subtitle;
      TextView citySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (citySubtitle == null) {
        break missingId;
      }

      id = R.id.container_city_pic;
      CardView containerCityPic = ViewBindings.findChildViewById(rootView, id);
      if (containerCityPic == null) {
        break missingId;
      }

      id = R.id.container_loading;
      LoadingLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.iv_avatar_me;
      CircleImageView ivAvatarMe = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMe == null) {
        break missingId;
      }

      id = R.id.iv_city_pic;
      ImageView ivCityPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCityPic == null) {
        break missingId;
      }

      id = R.id.iv_more_intro;
      ImageView ivMoreIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreIntro == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_city_intro;
      TextView tvCityIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCityIntro == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a CoordinatorLayout.
      return new FragmentCityGalleryBinding((CoordinatorLayout) rootView, appBar, cityBgBlur,
          citySubtitle, containerCityPic, containerLoading, ctl, ivAvatarMe, ivCityPic, ivMoreIntro,
          tab, toolbar, tvCityIntro, tvCityTitle, viewPager);
    }
    // Example: if the layout lacked the tab view, id would still equal R.id.tab here, and
    // getResourceName turns it into its full name in package:type/entry form, which the message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
