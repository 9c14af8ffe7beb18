/*
 * Wraps the FrameLayout root of R.layout.feedback_fragment; the binding exposes no child views by
 * ID, so it holds only its root.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import top.cyvatia.weather.R;

/**
 * 反馈页面的Fragment布局
 */
public final class FeedbackFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FeedbackFragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feedback_fragment, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackFragmentBinding bind(@NonNull View rootView) {
        // With no child IDs to check, the only guards are this null check, which throws
        // NullPointerException with the message rootView, and the cast, which throws
        // ClassCastException for a root that is not a FrameLayout.
        Objects.requireNonNull(rootView, "rootView");

        return new FeedbackFragmentBinding((FrameLayout) rootView);
    }
}
