/*
 * Binds the small forecast home-screen widget layout, R.layout.forecast_small_widget, whose only
 * bound child is one text view. inflate creates the view and passes it to bind, which checks that
 * child and casts the root to RelativeLayout.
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
 * 小尺寸预报桌面小部件布局
 */
public final class ForecastSmallWidgetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView appwidgetText;

    private ForecastSmallWidgetBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView appwidgetText) {
        this.rootView = rootView;
        this.appwidgetText = appwidgetText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForecastSmallWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForecastSmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params at this point.
        View root = inflater.inflate(R.layout.forecast_small_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForecastSmallWidgetBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block: the missing case throws straight
        // away, naming appwidget_text through getResourceName.
        int id = R.id.appwidget_text;
        TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
        if (appwidgetText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when appwidgetText was found; a root that is not a RelativeLayout still
        // fails here with ClassCastException.
        return new ForecastSmallWidgetBinding((RelativeLayout) rootView, appwidgetText);
    }
}
