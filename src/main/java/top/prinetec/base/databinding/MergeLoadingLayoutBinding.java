/*
 * Inflates the merge_loading_layout layout into a given parent and collects twelve views from it:
 * two LoadingButtons, three RelativeLayouts, one ImageView, one LoadingView and five TextViews.
 * bind checks them one by one in a fixed order and returns a binding only when all are found.
 * Otherwise it throws with the resource name of the first one missing. The parent is used as root
 * because the merged views are added to it directly.
 */
package top.prinetec.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.prinetec.base.R;
import top.prinetec.base.view.LoadingButton;
import top.prinetec.base.view.loading.LoadingView;

@SuppressWarnings("unused")
public final class MergeLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingButton btnRetry;

  @NonNull
  public final LoadingButton btnUpgrade;

  @NonNull
  public final RelativeLayout containerEmpty;

  @NonNull
  public final RelativeLayout containerError;

  @NonNull
  public final RelativeLayout containerUpgrade;

  @NonNull
  public final ImageView ivLinkError;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvErrorSubtitle;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvUpgradeInfo;

  @NonNull
  public final TextView tvUpgradeSub;

  /**
   * Only bind calls this, after each argument has been found, so every field is non-null once the
   * object exists.
   */
  private MergeLoadingLayoutBinding(@NonNull View rootView, @NonNull LoadingButton btnRetry,
      @NonNull LoadingButton btnUpgrade, @NonNull RelativeLayout containerEmpty,
      @NonNull RelativeLayout containerError, @NonNull RelativeLayout containerUpgrade,
      @NonNull ImageView ivLinkError, @NonNull LoadingView loading, @NonNull TextView tvEmpty,
      @NonNull TextView tvErrorSubtitle, @NonNull TextView tvErrorTitle,
      @NonNull TextView tvUpgradeInfo, @NonNull TextView tvUpgradeSub) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.btnUpgrade = btnUpgrade;
    this.containerEmpty = containerEmpty;
    this.containerError = containerError;
    this.containerUpgrade = containerUpgrade;
    this.ivLinkError = ivLinkError;
    this.loading = loading;
    this.tvEmpty = tvEmpty;
    this.tvErrorSubtitle = tvErrorSubtitle;
    this.tvErrorTitle = tvErrorTitle;
    this.tvUpgradeInfo = tvUpgradeInfo;
    this.tvUpgradeSub = tvUpgradeSub;
  }

  /**
   * Returns the parent passed to inflate or bind, not a view from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A merge layout needs a parent to attach to, so the views are added to parent before bind
    // searches it.
    inflater.inflate(R.layout.merge_loading_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeLoadingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with btn_retry. Each step stores its id before searching, so a break carries
      // the id that failed.
      id = R.id.btn_retry;
      LoadingButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      LoadingButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.container_empty;
      RelativeLayout containerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = R.id.container_error;
      RelativeLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.container_upgrade;
      RelativeLayout containerUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (containerUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_link_error;
      ImageView ivLinkError = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkError == null) {
        break missingId;
      }

      // Each find searches under rootView. A view with the right id but the wrong class throws
      // ClassCastException at this assignment rather than the missing-view error.
      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_error_subtitle;
      TextView tvErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_info;
      TextView tvUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeInfo == null) {
        break missingId;
      }

      // tv_upgrade_sub is checked last, so it is reported only when all eleven earlier views
      // exist.
      id = R.id.tv_upgrade_sub;
      TextView tvUpgradeSub = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeSub == null) {
        break missingId;
      }

      return new MergeLoadingLayoutBinding(rootView, btnRetry, btnUpgrade, containerEmpty,
          containerError, containerUpgrade, ivLinkError, loading, tvEmpty, tvErrorSubtitle,
          tvErrorTitle, tvUpgradeInfo, tvUpgradeSub);
    }
    // For example, with btn_retry and btn_upgrade present but container_empty absent, id is
    // R.id.container_empty and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
