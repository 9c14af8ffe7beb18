/*
 * Binds the sixteen child views of the fragment_comment layout under a RelativeLayout root. These
 * include an app bar and toolbar, a refreshable list, an emoji list, a text box with the btnSend
 * button, a spinner with its icon, a loading container, two ViewStubs and several titles and
 * containers. bind resolves all of them in alphabetical order of their ids. It either returns one
 * fully populated object or throws, naming the first id it could not find. The object has no
 * behavior of its own beyond handing out the views it was built with.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import top.cyvatia.weather.R;
import top.prinetec.base.view.LoadingButton;
import top.prinetec.base.view.LoadingLayout;

public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LoadingButton btnSend;

  @NonNull
  public final ConstraintLayout containerComment;

  @NonNull
  public final LoadingLayout containerLoading;

  @NonNull
  public final ConstraintLayout containerRegulation;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView ivSpinner;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listEmoji;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final Spinner spinner;

  /**
   * Holds the ViewStub itself. Once inflate() is called on it, the stub is replaced in the
   * hierarchy by the inflated layout, so this field keeps pointing at the detached stub and the
   * caller must keep the view that inflate() returns.
   */
  @NonNull
  public final ViewStub stubFeedContainer;

  /**
   * Behaves like stubFeedContainer: a second inflate() on this reference fails because the stub no
   * longer has a parent.
   */
  @NonNull
  public final ViewStub stubParentComment;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvOriginFeed;

  /**
   * Arguments of the same type, such as the two RecyclerViews list and listEmoji or the two
   * ViewStubs, are told apart only by position. A reordering here or in bind would still compile
   * but wire the wrong view into each field.
   */
  private FragmentCommentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LoadingButton btnSend, @NonNull ConstraintLayout containerComment,
      @NonNull LoadingLayout containerLoading, @NonNull ConstraintLayout containerRegulation,
      @NonNull EditText editContent, @NonNull ImageView ivSpinner, @NonNull RecyclerView list,
      @NonNull RecyclerView listEmoji, @NonNull SwipeRefreshLayout refresh,
      @NonNull Spinner spinner, @NonNull ViewStub stubFeedContainer,
      @NonNull ViewStub stubParentComment, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvOriginFeed) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSend = btnSend;
    this.containerComment = containerComment;
    this.containerLoading = containerLoading;
    this.containerRegulation = containerRegulation;
    this.editContent = editContent;
    this.ivSpinner = ivSpinner;
    this.list = list;
    this.listEmoji = listEmoji;
    this.refresh = refresh;
    this.spinner = spinner;
    this.stubFeedContainer = stubFeedContainer;
    this.stubParentComment = stubParentComment;
    this.toolbar = toolbar;
    this.tvCommentTitle = tvCommentTitle;
    this.tvOriginFeed = tvOriginFeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent even when it will not be attached, which lets parent's
   * type decide the root's layout params. parent.addView then attaches the root only if requested.
   */
  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each of the sixteen lookups follows the same three steps: record the id, search rootView's
    // descendants, and leave the block on null. Order matters only for which id is reported: a
    // layout lacking both spinner and toolbar reports spinner, which is looked up first.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_send;
      LoadingButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.container_comment;
      ConstraintLayout containerComment = ViewBindings.findChildViewById(rootView, id);
      if (containerComment == null) {
        break missingId;
      }

      id = R.id.container_loading;
      LoadingLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.container_regulation;
      ConstraintLayout containerRegulation = ViewBindings.findChildViewById(rootView, id);
      if (containerRegulation == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.iv_spinner;
      ImageView ivSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinner == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_emoji;
      RecyclerView listEmoji = ViewBindings.findChildViewById(rootView, id);
      if (listEmoji == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.stub_feed_container;
      ViewStub stubFeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (stubFeedContainer == null) {
        break missingId;
      }

      id = R.id.stub_parent_comment;
      ViewStub stubParentComment = ViewBindings.findChildViewById(rootView, id);
      if (stubParentComment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_origin_feed;
      TextView tvOriginFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginFeed == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so every @NonNull field really is
      // non-null. The root must be a RelativeLayout for the cast to succeed.
      return new FragmentCommentBinding((RelativeLayout) rootView, appBar, btnSend,
          containerComment, containerLoading, containerRegulation, editContent, ivSpinner, list,
          listEmoji, refresh, spinner, stubFeedContainer, stubParentComment, toolbar, tvCommentTitle,
          tvOriginFeed);
    }
    // Converts the failing int id into its package:id/name form so the exception message
    // identifies the view. For example, the message ends in id/tv_origin_feed when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
