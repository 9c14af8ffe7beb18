/*
 * Binds the head section of each weather preview card from R.layout.card_weather_preview_head,
 * holding six TextViews for location, clock, feels-like temperature, sky condition and
 * temperature. inflate creates the view tree and delegates to bind, which looks up each child by
 * ID in a fixed order and builds the binding only when all six are present. The root must be a
 * RelativeLayout, since bind casts it when constructing the instance.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

/**
 * 天气主界面概要每个天气卡片的头部布局
 */
public final class CardWeatherPreviewHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from R.id.location_tv, a separate view from tvLocation, which comes from
     * R.id.tv_location; mixing the two up would update the wrong text.
     */
    @NonNull
    public final TextView locationTv;

    @NonNull
    public final TextView tvClock;

    @NonNull
    public final TextView tvFeelTem;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvSkycon;

    @NonNull
    public final TextView tvTem;

    private CardWeatherPreviewHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView locationTv, @NonNull TextView tvClock, @NonNull TextView tvFeelTem,
            @NonNull TextView tvLocation, @NonNull TextView tvSkycon, @NonNull TextView tvTem) {
        this.rootView = rootView;
        this.locationTv = locationTv;
        this.tvClock = tvClock;
        this.tvFeelTem = tvFeelTem;
        this.tvLocation = tvLocation;
        this.tvSkycon = tvSkycon;
        this.tvTem = tvTem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardWeatherPreviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardWeatherPreviewHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; the view is attached by addView below when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.card_weather_preview_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardWeatherPreviewHeadBinding bind(@NonNull View rootView) {
        int id;
        // On any failed lookup the break skips the constructor and falls through to the throw with
        // id still naming the missing view; for example, if tv_clock is absent, location_tv has
        // already passed and the message names tv_clock.
        missingId: {
            id = R.id.location_tv;
            TextView locationTv = ViewBindings.findChildViewById(rootView, id);
            if (locationTv == null) {
                break missingId;
            }

            id = R.id.tv_clock;
            TextView tvClock = ViewBindings.findChildViewById(rootView, id);
            if (tvClock == null) {
                break missingId;
            }

            id = R.id.tv_feel_tem;
            TextView tvFeelTem = ViewBindings.findChildViewById(rootView, id);
            if (tvFeelTem == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_skycon;
            TextView tvSkycon = ViewBindings.findChildViewById(rootView, id);
            if (tvSkycon == null) {
                break missingId;
            }

            id = R.id.tv_tem;
            TextView tvTem = ViewBindings.findChildViewById(rootView, id);
            if (tvTem == null) {
                break missingId;
            }

            return new CardWeatherPreviewHeadBinding((RelativeLayout) rootView, locationTv,
                    tvClock, tvFeelTem, tvLocation, tvSkycon, tvTem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
