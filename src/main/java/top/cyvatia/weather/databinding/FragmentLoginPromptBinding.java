/*
 * Inflates the login prompt layout and holds typed references to its root and to ten views inside
 * it, so callers reach them as fields instead of looking them up by id. The inflate overloads
 * create the view tree and hand it to bind. Bind resolves each view by id in a fixed order and
 * either builds the binding with all of them or throws naming the first id it could not find.
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * one tree it was made from.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class FragmentLoginPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerBsf;

  @NonNull
  public final ConstraintLayout containerMail;

  @NonNull
  public final ConstraintLayout containerMsg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoginMail;

  @NonNull
  public final TextView tvLoginMsg;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentLoginPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerBsf, @NonNull ConstraintLayout containerMail,
      @NonNull ConstraintLayout containerMsg, @NonNull ImageView ivIcon, @NonNull ImageView ivMail,
      @NonNull ImageView ivMsg, @NonNull TextView tvCancel, @NonNull TextView tvLoginMail,
      @NonNull TextView tvLoginMsg, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerBsf = containerBsf;
    this.containerMail = containerMail;
    this.containerMsg = containerMsg;
    this.ivIcon = ivIcon;
    this.ivMail = ivMail;
    this.ivMsg = ivMsg;
    this.tvCancel = tvCancel;
    this.tvLoginMail = tvLoginMail;
    this.tvLoginMsg = tvLoginMsg;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked to, so parent only
    // supplies layout parameters. The explicit addView below does the attaching, and passing true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_login_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to look up before looking it up, so a break out of this
    // block leaves id holding the first id whose view was missing. Because the lookups run in this
    // order, a layout lacking both iv_icon and tv_title reports iv_icon.
    missingId: {
      // The root is cast rather than searched for, because findChildViewById checks only
      // descendants of rootView. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout containerBsf = (ConstraintLayout) rootView;

      id = R.id.container_mail;
      ConstraintLayout containerMail = ViewBindings.findChildViewById(rootView, id);
      if (containerMail == null) {
        break missingId;
      }

      id = R.id.container_msg;
      ConstraintLayout containerMsg = ViewBindings.findChildViewById(rootView, id);
      if (containerMsg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_mail;
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_login_mail;
      TextView tvLoginMail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMail == null) {
        break missingId;
      }

      id = R.id.tv_login_msg;
      TextView tvLoginMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMsg == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. rootView is cast again so that
      // getRoot hands it back as a ConstraintLayout.
      return new FragmentLoginPromptBinding((ConstraintLayout) rootView, containerBsf,
          containerMail, containerMsg, ivIcon, ivMail, ivMsg, tvCancel, tvLoginMail, tvLoginMsg,
          tvSubTitle, tvTitle);
    }
    // Turns the numeric id left by the break into its resource name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
