/*
 * Binds the recommend feed layout, whose RelativeLayout root exposes no child views, so the
 * binding only wraps the root that getRoot returns.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import top.cyvatia.weather.R;

public final class FragmentRecommendFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentRecommendFeedBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendFeedBinding bind(@NonNull View rootView) {
    // With no child to look up, there is no id lookup that could fail. A null root is rejected
    // directly with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException on this cast.
    return new FragmentRecommendFeedBinding((RelativeLayout) rootView);
  }
}
