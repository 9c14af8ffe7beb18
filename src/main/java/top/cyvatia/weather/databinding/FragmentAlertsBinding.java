/*
 * Binds the disaster-alert screen from R.layout.fragment_alerts: a title, a RecyclerView list, a
 * loading spinner and an error text, with containerBsf referring to the root itself. The inflate
 * overloads create the tree and delegate to bind, which checks four child IDs in order and throws
 * NullPointerException naming the first missing one.
 */
package top.cyvatia.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import top.cyvatia.weather.R;

/**
 * 灾害预警信息页面Fragment布局
 */
public final class FragmentAlertsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root RelativeLayout, not a child found by ID; it is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout containerBsf;

    @NonNull
    public final TextView error;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView title;

    private FragmentAlertsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout containerBsf, @NonNull TextView error,
            @NonNull RecyclerView list, @NonNull ProgressBar loading, @NonNull TextView title) {
        this.rootView = rootView;
        this.containerBsf = containerBsf;
        this.error = error;
        this.list = list;
        this.loading = loading;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that attachment depends solely on attachToParent; a null
        // parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_alerts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlertsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Unlike the other bindings here, the root cast comes first, so a root that is not a
            // RelativeLayout throws ClassCastException before any ID is checked.
            RelativeLayout containerBsf = (RelativeLayout) rootView;
            id = R.id.error;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentAlertsBinding((RelativeLayout) rootView, containerBsf, error, list,
                    loading, title);
        }
        // id holds the last ID tried, so for a layout lacking both list and loading the message
        // names list, since list is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
