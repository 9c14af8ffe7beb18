/*
 * Inflates the merge_check_switch layout straight into a parent and wraps that parent as the
 * binding root. No child views are looked up.
 */
package top.prinetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import top.prinetec.base.R;

@SuppressWarnings("unused")
public final class MergeCheckSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MergeCheckSwitchBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeCheckSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A merge layout has no root of its own, so its children are added to parent directly, and
    // parent becomes the root passed to bind.
    inflater.inflate(R.layout.merge_check_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeCheckSwitchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MergeCheckSwitchBinding(rootView);
  }
}
