/*
 * Binds the current-conditions card laid out in R.layout.card_weather_now, exposing the location
 * row, locate-mode icon, rain hint, sky condition and temperature text views plus a
 * ConstraintLayout Barrier. Callers either inflate through the two inflate overloads, which both
 * funnel into bind, or call bind directly on a view they already hold. bind checks each required
 * child in a fixed order and stops at the first one absent, so a constructed binding never holds a
 * null view.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

/**
 * 天气实况显示卡片布局
 */
public final class CardWeatherNowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    /**
     * Same object as rootView: bind fills it by casting the root, so it is never looked up by ID
     * and never reported as missing.
     */
    @NonNull
    public final ConstraintLayout cardNow;

    @NonNull
    public final LinearLayout containerLocation;

    @NonNull
    public final ImageView locateModeImage;

    @NonNull
    public final TextView locationTv;

    @NonNull
    public final TextView rainInfoTv;

    @NonNull
    public final TextView skyconText;

    @NonNull
    public final TextView temperatureText;

    private CardWeatherNowBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ConstraintLayout cardNow, @NonNull LinearLayout containerLocation,
            @NonNull ImageView locateModeImage, @NonNull TextView locationTv,
            @NonNull TextView rainInfoTv, @NonNull TextView skyconText,
            @NonNull TextView temperatureText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.cardNow = cardNow;
        this.containerLocation = containerLocation;
        this.locateModeImage = locateModeImage;
        this.locationTv = locationTv;
        this.rainInfoTv = rainInfoTv;
        this.skyconText = skyconText;
        this.temperatureText = temperatureText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardWeatherNowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no parent-derived layout params and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardWeatherNowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that the optional attachment below is the only place
        // the view joins parent; passing attachToParent true with a null parent reaches addView
        // and throws NullPointerException.
        View root = inflater.inflate(R.layout.card_weather_now, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardWeatherNowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // The root itself serves as cardNow; if the inflated root is not a ConstraintLayout
            // this cast throws ClassCastException, though only after barrier was found.
            ConstraintLayout cardNow = (ConstraintLayout) rootView;

            id = R.id.container_location;
            LinearLayout containerLocation = ViewBindings.findChildViewById(rootView, id);
            if (containerLocation == null) {
                break missingId;
            }

            id = R.id.locate_mode_image;
            ImageView locateModeImage = ViewBindings.findChildViewById(rootView, id);
            if (locateModeImage == null) {
                break missingId;
            }

            id = R.id.location_tv;
            TextView locationTv = ViewBindings.findChildViewById(rootView, id);
            if (locationTv == null) {
                break missingId;
            }

            id = R.id.rain_info_tv;
            TextView rainInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (rainInfoTv == null) {
                break missingId;
            }

            id = R.id.skycon_text;
            TextView skyconText = ViewBindings.findChildViewById(rootView, id);
            if (skyconText == null) {
                break missingId;
            }

            id = R.id.temperature_text;
            TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
            if (temperatureText == null) {
                break missingId;
            }

            return new CardWeatherNowBinding((ConstraintLayout) rootView, barrier, cardNow,
                    containerLocation, locateModeImage, locationTv, rainInfoTv, skyconText,
                    temperatureText);
        }
        // Reached only through break; getResourceName turns the numeric id into a readable name
        // such as package:id/location_tv for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
