/*
 * Binds the air-quality detail screen from R.layout.fragment_air_condition: an ArcProgress gauge,
 * a toolbar layout, title, cancel and share controls, two RecyclerViews for forecast and pollutant
 * lists, a loading spinner, an error text, a scrollable content area and several text views. Both
 * inflate overloads create the tree and call bind, which resolves thirteen child IDs in
 * declaration order and stops at the first one missing. containerBsf is not a child at all but the
 * root cast to RelativeLayout, so a finished binding exposes the same object through containerBsf
 * and getRoot().
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;
import top.cyvatia.weather.ui.view.ArcProgress;

/**
 * 空气质量详情页面布局
 */
public final class FragmentAirConditionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ArcProgress arcView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ImageView btnShare;

    /**
     * Holds the root view itself rather than a looked-up child; bind assigns it from a cast of
     * rootView.
     */
    @NonNull
    public final RelativeLayout containerBsf;

    @NonNull
    public final RecyclerView listAirForecast;

    @NonNull
    public final RecyclerView listPollutions;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final NestedScrollView svContent;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvLevelDesc;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTip;

    private FragmentAirConditionBinding(@NonNull RelativeLayout rootView,
            @NonNull ArcProgress arcView, @NonNull TextView btnCancel, @NonNull ImageView btnShare,
            @NonNull RelativeLayout containerBsf, @NonNull RecyclerView listAirForecast,
            @NonNull RecyclerView listPollutions, @NonNull ProgressBar loading,
            @NonNull NestedScrollView svContent, @NonNull TextView title,
            @NonNull RelativeLayout toolbar, @NonNull TextView tvError,
            @NonNull TextView tvLevelDesc, @NonNull TextView tvRight, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.arcView = arcView;
        this.btnCancel = btnCancel;
        this.btnShare = btnShare;
        this.containerBsf = containerBsf;
        this.listAirForecast = listAirForecast;
        this.listPollutions = listPollutions;
        this.loading = loading;
        this.svContent = svContent;
        this.title = title;
        this.toolbar = toolbar;
        this.tvError = tvError;
        this.tvLevelDesc = tvLevelDesc;
        this.tvRight = tvRight;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAirConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAirConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the inflater only borrows parent's layout params; when
        // attachToParent is true the explicit addView below attaches the view, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.fragment_air_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAirConditionBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so the code after the labeled block can always
        // report which ID failed; the order below, arc_view first and tv_tip last, decides which
        // name appears when several are missing.
        int id;
        missingId: {
            id = R.id.arc_view;
            ArcProgress arcView = ViewBindings.findChildViewById(rootView, id);
            if (arcView == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_share;
            ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            // containerBsf needs no lookup because it is the root; this cast runs after arc_view,
            // btn_cancel and btn_share are found, so a wrong root type surfaces as
            // ClassCastException only if those three exist.
            RelativeLayout containerBsf = (RelativeLayout) rootView;

            id = R.id.list_air_forecast;
            // The lookup is generic, so the view declared in the layout must be a RecyclerView or
            // a subclass, or this assignment fails with ClassCastException.
            RecyclerView listAirForecast = ViewBindings.findChildViewById(rootView, id);
            if (listAirForecast == null) {
                break missingId;
            }

            id = R.id.list_pollutions;
            RecyclerView listPollutions = ViewBindings.findChildViewById(rootView, id);
            if (listPollutions == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.sv_content;
            NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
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

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_level_desc;
            TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelDesc == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // rootView is cast a second time for the rootView field; the same object is passed as
            // containerBsf, so both fields point to one RelativeLayout.
            return new FragmentAirConditionBinding((RelativeLayout) rootView, arcView, btnCancel,
                    btnShare, containerBsf, listAirForecast, listPollutions, loading, svContent,
                    title, toolbar, tvError, tvLevelDesc, tvRight, tvTip);
        }
        // Only reached by break; the message carries the resource name of id, for example
        // package:id/tv_tip when only tv_tip is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
