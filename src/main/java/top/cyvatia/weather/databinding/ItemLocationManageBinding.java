/*
 * Binds the item_location_manage layout, whose root is a ConstraintLayout and which exposes no
 * child views, so the binding carries only the root. Both inflate overloads delegate to bind,
 * which just checks and casts the root.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import top.cyvatia.weather.R;

public final class ItemLocationManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemLocationManageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationManageBinding bind(@NonNull View rootView) {
    // With no children to look up there is no labelled block. A null root is rejected up front
    // with the message rootView, before the cast, since casting null would otherwise succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLocationManageBinding((ConstraintLayout) rootView);
  }
}
