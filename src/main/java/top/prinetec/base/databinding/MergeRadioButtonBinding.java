/*
 * Inflates the merge_radio_button layout into a given parent and finds three views below it,
 * ivRadioCheck, tvRadioSubtitle and tvRadioTitle, using the parent as the binding root. bind
 * returns only when all three exist. Otherwise it throws with the resource name of the first one
 * missing, in that order.
 */
package top.prinetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.prinetec.base.R;

@SuppressWarnings("unused")
public final class MergeRadioButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRadioCheck;

  @NonNull
  public final TextView tvRadioSubtitle;

  @NonNull
  public final TextView tvRadioTitle;

  private MergeRadioButtonBinding(@NonNull View rootView, @NonNull ImageView ivRadioCheck,
      @NonNull TextView tvRadioSubtitle, @NonNull TextView tvRadioTitle) {
    this.rootView = rootView;
    this.ivRadioCheck = ivRadioCheck;
    this.tvRadioSubtitle = tvRadioSubtitle;
    this.tvRadioTitle = tvRadioTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The merged children are added straight to parent, which is why parent, not an inflated view,
    // is handed to bind.
    inflater.inflate(R.layout.merge_radio_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeRadioButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_radio_check;
      ImageView ivRadioCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioCheck == null) {
        break missingId;
      }

      // Reached only when iv_radio_check was found. Subtitle is checked before title, so with both
      // absent the message names tv_radio_subtitle.
      id = R.id.tv_radio_subtitle;
      TextView tvRadioSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_radio_title;
      TextView tvRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioTitle == null) {
        break missingId;
      }

      return new MergeRadioButtonBinding(rootView, ivRadioCheck, tvRadioSubtitle, tvRadioTitle);
    }
    // getResourceName returns the id as package:type/entry, so the message shows which layout
    // entry was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
