/*
 * Binds the minute-by-minute rain card: it inflates R.layout.card_weather_minutes or accepts an
 * already inflated root, then resolves the rain chart and two text views by ID and keeps them as
 * final fields. Both inflate overloads end in bind, so every instance holds all three child views
 * non-null. A missing ID fails with NullPointerException naming that ID, and a root that is not a
 * LinearLayout fails on the cast.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;
import top.cyvatia.weather.ui.view.RainForecastView;

/**
 * 天气分钟降雨图显示卡片布局
 */
public final class CardWeatherMinutesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RainForecastView rainView;

    @NonNull
    public final TextView tvMinutesInfo;

    @NonNull
    public final TextView tvMinutesIntro;

    private CardWeatherMinutesBinding(@NonNull LinearLayout rootView,
            @NonNull RainForecastView rainView, @NonNull TextView tvMinutesInfo,
            @NonNull TextView tvMinutesIntro) {
        this.rootView = rootView;
        this.rainView = rainView;
        this.tvMinutesInfo = tvMinutesInfo;
        this.tvMinutesIntro = tvMinutesIntro;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardWeatherMinutesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardWeatherMinutesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params; attaching
        // happens separately below, and a null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.card_weather_minutes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardWeatherMinutesBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so a break out of the labeled block
        // reports exactly the first view not found, checked in the order rain_view,
        // tv_minutes_info, tv_minutes_intro.
        int id;
        missingId: {
            id = R.id.rain_view;
            RainForecastView rainView = ViewBindings.findChildViewById(rootView, id);
            if (rainView == null) {
                break missingId;
            }

            id = R.id.tv_minutes_info;
            TextView tvMinutesInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvMinutesInfo == null) {
                break missingId;
            }

            id = R.id.tv_minutes_intro;
            TextView tvMinutesIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvMinutesIntro == null) {
                break missingId;
            }

            return new CardWeatherMinutesBinding((LinearLayout) rootView, rainView, tvMinutesInfo,
                    tvMinutesIntro);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
