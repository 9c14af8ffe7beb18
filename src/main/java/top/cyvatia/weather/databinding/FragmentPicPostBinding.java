/*
 * Binds the picture posting layout: a RelativeLayout root with twenty-seven child views. Among
 * them are two TextView buttons, a text field, a weather switch, a progress bar, three radio
 * containers and three radio check images. The inflate overloads build the tree and pass it to
 * bind. Bind resolves every child by id in a fixed order and either returns a binding with all of
 * them or throws a NullPointerException naming the first id not found. All fields are final and
 * set once in the private constructor.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

public final class FragmentPicPostBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both buttons are TextViews rather than Button widgets, so they are handled through the
   * TextView API.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ConstraintLayout containerAltText;

  /**
   * The only LinearLayout in this binding; every other container field is a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout containerLocation;

  /**
   * There are three radio containers, three check images and three radio titles, but only two
   * radio subtitles. Code that walks these by index must not assume a third subtitle exists.
   */
  @NonNull
  public final ConstraintLayout containerRadioCoarse;

  @NonNull
  public final ConstraintLayout containerRadioNone;

  @NonNull
  public final ConstraintLayout containerRadioPrecise;

  @NonNull
  public final ConstraintLayout containerWeather;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final ImageView ivRadioCheck1;

  @NonNull
  public final ImageView ivRadioCheck2;

  @NonNull
  public final ImageView ivRadioCheck3;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final SwitchCompat swWeather;

  @NonNull
  public final TextView title;

  /**
   * A RelativeLayout here, unlike the Toolbar-typed field with the same id name in
   * FragmentMainFeedBinding.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvRadioSubtitle1;

  @NonNull
  public final TextView tvRadioSubtitle2;

  @NonNull
  public final TextView tvRadioTitle1;

  @NonNull
  public final TextView tvRadioTitle2;

  @NonNull
  public final TextView tvRadioTitle3;

  @NonNull
  public final TextView tvSubtitleAltText;

  @NonNull
  public final TextView tvTitleAltText;

  @NonNull
  public final TextView tvWeatherSubtitle;

  @NonNull
  public final TextView tvWeatherTitle;

  /**
   * Private, so the only way to get an instance is through bind, which passes each child only
   * after checking it is non-null.
   */
  private FragmentPicPostBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnShare, @NonNull ConstraintLayout containerAltText,
      @NonNull LinearLayout containerLocation, @NonNull ConstraintLayout containerRadioCoarse,
      @NonNull ConstraintLayout containerRadioNone,
      @NonNull ConstraintLayout containerRadioPrecise, @NonNull ConstraintLayout containerWeather,
      @NonNull EditText etContent, @NonNull ImageView ivGoto, @NonNull ImageView ivPost,
      @NonNull ImageView ivRadioCheck1, @NonNull ImageView ivRadioCheck2,
      @NonNull ImageView ivRadioCheck3, @NonNull ProgressBar pbImg,
      @NonNull SwitchCompat swWeather, @NonNull TextView title, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvRadioSubtitle1, @NonNull TextView tvRadioSubtitle2,
      @NonNull TextView tvRadioTitle1, @NonNull TextView tvRadioTitle2,
      @NonNull TextView tvRadioTitle3, @NonNull TextView tvSubtitleAltText,
      @NonNull TextView tvTitleAltText, @NonNull TextView tvWeatherSubtitle,
      @NonNull TextView tvWeatherTitle) {
    // Plain assignment in declaration order. No view is configured here, so listeners or initial
    // state have to be set by callers after bind returns.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnShare = btnShare;
    this.containerAltText = containerAltText;
    this.containerLocation = containerLocation;
    this.containerRadioCoarse = containerRadioCoarse;
    this.containerRadioNone = containerRadioNone;
    this.containerRadioPrecise = containerRadioPrecise;
    this.containerWeather = containerWeather;
    this.etContent = etContent;
    this.ivGoto = ivGoto;
    this.ivPost = ivPost;
    this.ivRadioCheck1 = ivRadioCheck1;
    this.ivRadioCheck2 = ivRadioCheck2;
    this.ivRadioCheck3 = ivRadioCheck3;
    this.pbImg = pbImg;
    this.swWeather = swWeather;
    this.title = title;
    this.toolbar = toolbar;
    this.tvRadioSubtitle1 = tvRadioSubtitle1;
    this.tvRadioSubtitle2 = tvRadioSubtitle2;
    this.tvRadioTitle1 = tvRadioTitle1;
    this.tvRadioTitle2 = tvRadioTitle2;
    this.tvRadioTitle3 = tvRadioTitle3;
    this.tvSubtitleAltText = tvSubtitleAltText;
    this.tvTitleAltText = tvTitleAltText;
    this.tvWeatherSubtitle = tvWeatherSubtitle;
    this.tvWeatherTitle = tvWeatherTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so parent only shapes layout parameters.
    // The addView below attaches when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_pic_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same root that parent now
    // holds.
    return bind(root);
  }

  @NonNull
  public static FragmentPicPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id before the lookup, so breaking out leaves id set to the first
    // missing one. The lookup order runs from btn_cancel to tv_weather_title, matching the
    // constructor's parameter order.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById is generic and takes its target type from the variable. A view of a
      // different class in the layout therefore fails with ClassCastException at this assignment
      // rather than yielding null.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.container_alt_text;
      ConstraintLayout containerAltText = ViewBindings.findChildViewById(rootView, id);
      if (containerAltText == null) {
        break missingId;
      }

      id = R.id.container_location;
      LinearLayout containerLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerLocation == null) {
        break missingId;
      }

      id = R.id.container_radio_coarse;
      ConstraintLayout containerRadioCoarse = ViewBindings.findChildViewById(rootView, id);
      if (containerRadioCoarse == null) {
        break missingId;
      }

      id = R.id.container_radio_none;
      ConstraintLayout containerRadioNone = ViewBindings.findChildViewById(rootView, id);
      if (containerRadioNone == null) {
        break missingId;
      }

      id = R.id.container_radio_precise;
      ConstraintLayout containerRadioPrecise = ViewBindings.findChildViewById(rootView, id);
      if (containerRadioPrecise == null) {
        break missingId;
      }

      id = R.id.container_weather;
      ConstraintLayout containerWeather = ViewBindings.findChildViewById(rootView, id);
      if (containerWeather == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_goto;
      ImageView ivGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoto == null) {
        break missingId;
      }

      id = R.id.iv_post;
      ImageView ivPost = ViewBindings.findChildViewById(rootView, id);
      if (ivPost == null) {
        break missingId;
      }

      id = R.id.iv_radio_check_1;
      ImageView ivRadioCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_radio_check_2;
      ImageView ivRadioCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioCheck2 == null) {
        break missingId;
      }

      id = R.id.iv_radio_check_3;
      ImageView ivRadioCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioCheck3 == null) {
        break missingId;
      }

      id = R.id.pb_img;
      ProgressBar pbImg = ViewBindings.findChildViewById(rootView, id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.sw_weather;
      SwitchCompat swWeather = ViewBindings.findChildViewById(rootView, id);
      if (swWeather == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_radio_subtitle_1;
      TextView tvRadioSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_radio_subtitle_2;
      TextView tvRadioSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_radio_title_1;
      TextView tvRadioTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_radio_title_2;
      TextView tvRadioTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_radio_title_3;
      TextView tvRadioTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_alt_text;
      TextView tvSubtitleAltText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleAltText == null) {
        break missingId;
      }

      id = R.id.tv_title_alt_text;
      TextView tvTitleAltText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAltText == null) {
        break missingId;
      }

      id = R.id.tv_weather_subtitle;
      TextView tvWeatherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_weather_title;
      TextView tvWeatherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The arguments are positional and
      // many share a type, so this list and the constructor's parameters must stay in the same
      // order or views end up in the wrong fields without a compile error.
      return new FragmentPicPostBinding((RelativeLayout) rootView, btnCancel, btnShare,
          containerAltText, containerLocation, containerRadioCoarse, containerRadioNone,
          containerRadioPrecise, containerWeather, etContent, ivGoto, ivPost, ivRadioCheck1,
          ivRadioCheck2, ivRadioCheck3, pbImg, swWeather, title, toolbar, tvRadioSubtitle1,
          tvRadioSubtitle2, tvRadioTitle1, tvRadioTitle2, tvRadioTitle3, tvSubtitleAltText,
          tvTitleAltText, tvWeatherSubtitle, tvWeatherTitle);
    }
    // Converts the numeric id left by the break into its resource name, so the message reads as
    // the missing view's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
