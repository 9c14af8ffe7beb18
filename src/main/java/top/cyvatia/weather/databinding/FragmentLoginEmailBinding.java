/*
 * Binds the email login layout, rooted in a ConstraintLayout, to ten views: a back image, the
 * LoadingButtons btnDone and btnSend, the mail and code edit texts with their TextInputLayouts, an
 * icon, a title and a subtitle. Either inflate overload inflates the layout and passes it to bind.
 * bind looks up the ten ids in a fixed order and returns an instance only when every one is found.
 * On the first absent id it stops and throws a NullPointerException carrying that id's resource
 * name.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import top.cyvatia.weather.R;
import top.prinetec.base.view.LoadingButton;

public final class FragmentLoginEmailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * btnDone and btnSend share the LoadingButton type but come from separate ids, so each is
   * required on its own.
   */
  @NonNull
  public final LoadingButton btnDone;

  @NonNull
  public final LoadingButton btnSend;

  /**
   * The edit texts and their TextInputLayouts are stored as separate fields, each found by its own
   * id.
   */
  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etMail;

  @NonNull
  public final TextInputLayout inputCode;

  @NonNull
  public final TextInputLayout inputMail;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so only bind creates instances, and only after all ten views were found.
   */
  private FragmentLoginEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LoadingButton btnDone, @NonNull LoadingButton btnSend,
      @NonNull TextInputEditText etCode, @NonNull TextInputEditText etMail,
      @NonNull TextInputLayout inputCode, @NonNull TextInputLayout inputMail,
      @NonNull ImageView ivIcon, @NonNull TextView title, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnDone = btnDone;
    this.btnSend = btnSend;
    this.etCode = etCode;
    this.etMail = etMail;
    this.inputCode = inputCode;
    this.inputMail = inputMail;
    this.ivIcon = ivIcon;
    this.title = title;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; when attachToParent is true the root is added by hand,
   * so parent must then be non-null.
   */
  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id throws while the view already sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block routes every failed lookup to the shared error path below, with id holding
    // the id that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_done;
      LoadingButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_send;
      LoadingButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_code;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mail;
      TextInputEditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.input_code;
      TextInputLayout inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_mail;
      TextInputLayout inputMail = ViewBindings.findChildViewById(rootView, id);
      if (inputMail == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentLoginEmailBinding((ConstraintLayout) rootView, back, btnDone, btnSend,
          etCode, etMail, inputCode, inputMail, ivIcon, title, tvSubTitle);
    }
    // Example: if only the tv_sub_title view were missing, nine lookups would pass, id would equal
    // R.id.tv_sub_title, and its full resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
