/*
 * Gives typed access to the nine child views of the fragment_user_space layout, whose root is a
 * CoordinatorLayout. inflate creates the tree, optionally attaches it to a parent, and hands it to
 * bind. bind can also be called directly on an existing tree. It looks up each child in a fixed
 * order and builds the binding only after every lookup succeeds. Because the constructor is
 * private and is called only from that success path, the public fields are never null, and the
 * first missing view aborts binding with a NullPointerException.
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

public final class FragmentUserSpaceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatarBgBlur;

  @NonNull
  public final LoadingLayout containerLoading;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final CircleImageView ivAvatarMe;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private FragmentUserSpaceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView avatarBgBlur,
      @NonNull LoadingLayout containerLoading, @NonNull CollapsingToolbarLayout ctl,
      @NonNull CircleImageView ivAvatarMe, @NonNull TabLayout tab, @NonNull Toolbar toolbar,
      @NonNull TextView tvName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarBgBlur = avatarBgBlur;
    this.containerLoading = containerLoading;
    this.ctl = ctl;
    this.ivAvatarMe = ivAvatarMe;
    this.tab = tab;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching. It is added to parent only when attachToParent is
    // true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_user_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSpaceBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and breaks out of missingId, id
    // still holds that view's id. For example, if app_bar is found but avatar_bg_blur is not, the
    // error names avatar_bg_blur, and the remaining seven views are never searched. Reordering the
    // lookups changes which id is reported when several are missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar_bg_blur;
      ImageView avatarBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (avatarBgBlur == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. Any other type throws ClassCastException here, even
      // after all nine children were found.
      return new FragmentUserSpaceBinding((CoordinatorLayout) rootView, appBar, avatarBgBlur,
          containerLoading, ctl, ivAvatarMe, tab, toolbar, tvName, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The local
    // variable shares the label's name only because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
