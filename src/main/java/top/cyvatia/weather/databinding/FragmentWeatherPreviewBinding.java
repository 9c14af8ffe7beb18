/*
 * Binds the fragment_weather_preview layout, a RelativeLayout root that also serves as
 * containerBsf, holding an add TextView, a LoadingLayout and a card RecyclerView. inflate creates
 * the tree and calls bind, which checks the three children in a fixed order. On the first missing
 * child, bind throws a NullPointerException naming it, so every returned binding has all fields
 * set.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;
import top.prinetec.base.view.LoadingLayout;

public final class FragmentWeatherPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAdd;

  /**
   * Refers to the same object as rootView; bind supplies both from the single root view.
   */
  @NonNull
  public final RelativeLayout containerBsf;

  @NonNull
  public final LoadingLayout containerLoading;

  @NonNull
  public final RecyclerView listCards;

  private FragmentWeatherPreviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
      @NonNull RelativeLayout containerBsf, @NonNull LoadingLayout containerLoading,
      @NonNull RecyclerView listCards) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.containerBsf = containerBsf;
    this.containerLoading = containerLoading;
    this.listCards = listCards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps parent only as a source of layout params. Attaching is
    // done explicitly and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_weather_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, so a break out of missingId leaves id on the view that
      // was not found, and the message below reports exactly that view.
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // containerBsf comes from casting the root, not from a lookup, and id is left untouched.
      // This cast sits after the btn_add check, so a root that is not a RelativeLayout fails with
      // ClassCastException only once btn_add has been found.
      RelativeLayout containerBsf = (RelativeLayout) rootView;

      id = R.id.container_loading;
      LoadingLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.list_cards;
      RecyclerView listCards = ViewBindings.findChildViewById(rootView, id);
      if (listCards == null) {
        break missingId;
      }

      return new FragmentWeatherPreviewBinding((RelativeLayout) rootView, btnAdd, containerBsf,
          containerLoading, listCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
