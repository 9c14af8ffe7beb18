/*
 * Binds the card showing the data source and last refresh time, from R.layout.card_weather_rights,
 * with its two text views held as final fields. The inflate overloads create the view and hand it
 * to bind, which requires both IDs to be present and the root to be a RelativeLayout.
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
 * 天气数据来源与刷新时间卡片布局
 */
public final class CardWeatherRightsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvRefreshTime;

    @NonNull
    public final TextView tvSource;

    private CardWeatherRightsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvRefreshTime, @NonNull TextView tvSource) {
        this.rootView = rootView;
        this.tvRefreshTime = tvRefreshTime;
        this.tvSource = tvSource;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardWeatherRightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardWeatherRightsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument false keeps the inflater from attaching; the attach decision is made
        // only by attachToParent.
        View root = inflater.inflate(R.layout.card_weather_rights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardWeatherRightsBinding bind(@NonNull View rootView) {
        int id;
        // tv_refresh_time is checked before tv_source, so if both are missing the exception names
        // tv_refresh_time.
        missingId: {
            id = R.id.tv_refresh_time;
            TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRefreshTime == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            // The cast happens after both lookups succeed, so a root of the wrong type throws
            // ClassCastException rather than the missing-view exception.
            return new CardWeatherRightsBinding((RelativeLayout) rootView, tvRefreshTime, tvSource);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
