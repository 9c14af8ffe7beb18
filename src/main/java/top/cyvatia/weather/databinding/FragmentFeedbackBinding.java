/*
 * Binds the fragment_feedback layout: a CoordinatorLayout root with an app bar and toolbar, a
 * nested scroll view, an EditText et, a Spinner, a LoadingButton send and three text views,
 * titleEdit, titleReportType and tvInfo. inflate creates the view tree and hands its root to bind.
 * bind looks up the nine child views and passes them to the private constructor, which only stores
 * them. Once built, the binding is an immutable set of references with no logic of its own.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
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
import top.prinetec.base.view.LoadingButton;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Field names follow the layout ids with underscores removed and the next letter capitalized, so
   * id et becomes et and title_report_type becomes titleReportType.
   */
  @NonNull
  public final EditText et;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LoadingButton send;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView titleEdit;

  @NonNull
  public final TextView titleReportType;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  private FragmentFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull EditText et, @NonNull NestedScrollView scrollView,
      @NonNull LoadingButton send, @NonNull Spinner spinner, @NonNull TextView titleEdit,
      @NonNull TextView titleReportType, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.et = et;
    this.scrollView = scrollView;
    this.send = send;
    this.spinner = spinner;
    this.titleEdit = titleEdit;
    this.titleReportType = titleReportType;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, so changes made through it affect the
   * displayed tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and attaches afterwards. The result is therefore the
   * inflated root, not the parent that LayoutInflater returns when it attaches the view itself.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id order app_bar, et, scroll_view, send, spinner, title_edit,
    // title_report_type, toolbar, tv_info, and the first null result ends the block.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.send;
      LoadingButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title_edit;
      TextView titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.title_report_type;
      TextView titleReportType = ViewBindings.findChildViewById(rootView, id);
      if (titleReportType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The arguments repeat the lookup order, and the cast requires the bound root to be a
      // CoordinatorLayout.
      return new FragmentFeedbackBinding((CoordinatorLayout) rootView, appBar, et, scrollView, send,
          spinner, titleEdit, titleReportType, toolbar, tvInfo);
    }
    // Any missing view ends here with a NullPointerException rather than a null return, so callers
    // never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
