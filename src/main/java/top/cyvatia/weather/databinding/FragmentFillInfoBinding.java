/*
 * Binds the fill info layout, rooted in a ConstraintLayout, to eight views: a submit
 * LoadingButton, the nick edit text and its TextInputLayout, a guideline, an avatar image with its
 * LoadingView, and a title and subtitle. The inflate overloads inflate the layout and hand it to
 * bind, which looks up the ids in a fixed order. Only when all eight are found is an instance
 * built; the first missing id is reported by resource name in a NullPointerException.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import top.cyvatia.weather.R;
import top.prinetec.base.view.CircleImageView;
import top.prinetec.base.view.LoadingButton;
import top.prinetec.base.view.loading.LoadingView;

public final class FragmentFillInfoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton btnSubmit;

  @NonNull
  public final TextInputEditText etNick;

  /**
   * Even this guideline, a positioning aid inside a ConstraintLayout, is required: bind fails if
   * guideline1 is absent.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextInputLayout inputNick;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LoadingView loadingAvatar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, after every view has been checked for null.
   */
  private FragmentFillInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton btnSubmit, @NonNull TextInputEditText etNick,
      @NonNull Guideline guideline1, @NonNull TextInputLayout inputNick,
      @NonNull CircleImageView ivAvatar, @NonNull LoadingView loadingAvatar,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNick = etNick;
    this.guideline1 = guideline1;
    this.inputNick = inputNick;
    this.ivAvatar = ivAvatar;
    this.loadingAvatar = loadingAvatar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached; if attachToParent is true, parent must be non-null
   * because addView is then called on it.
   */
  @NonNull
  public static FragmentFillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fill_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing id throws while the view is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFillInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block gives all eight lookups one shared failure path below, with id holding the
    // id that failed.
    missingId: {
      id = R.id.btn_submit;
      LoadingButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_nick;
      TextInputEditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.input_nick;
      TextInputLayout inputNick = ViewBindings.findChildViewById(rootView, id);
      if (inputNick == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.loading_avatar;
      LoadingView loadingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loadingAvatar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentFillInfoBinding((ConstraintLayout) rootView, btnSubmit, etNick, guideline1,
          inputNick, ivAvatar, loadingAvatar, tvSubtitle, tvTitle);
    }
    // Example: if only loading_avatar were missing, the six lookups before it would pass, id would
    // equal R.id.loading_avatar here, and its full resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
