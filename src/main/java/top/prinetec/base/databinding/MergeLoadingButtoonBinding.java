/*
 * Inflates the merge_loading_buttoon layout into a given parent and finds the LoadingView with id
 * loading and the AppCompatTextView with id text_btn below it. The parent serves as root because
 * the merged children have no container of their own. A missing view makes bind throw with that
 * view's resource name.
 */
package top.prinetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.prinetec.base.R;
import top.prinetec.base.view.loading.LoadingView;

@SuppressWarnings("unused")
public final class MergeLoadingButtoonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final AppCompatTextView textBtn;

  private MergeLoadingButtoonBinding(@NonNull View rootView, @NonNull LoadingView loading,
      @NonNull AppCompatTextView textBtn) {
    this.rootView = rootView;
    this.loading = loading;
    this.textBtn = textBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLoadingButtoonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the merged children to parent so that they exist before bind searches it.
    inflater.inflate(R.layout.merge_loading_buttoon, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeLoadingButtoonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.text_btn;
      AppCompatTextView textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      return new MergeLoadingButtoonBinding(rootView, loading, textBtn);
    }
    // For example, if loading is found but text_btn is not, id still holds R.id.text_btn and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
