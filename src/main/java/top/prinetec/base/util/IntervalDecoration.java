/*
 * Gives every RecyclerView item the same bottom gap in pixels, so consecutive items are separated
 * by that amount and the last item gets it too. Only the bottom offset is set; the other sides
 * keep whatever the superclass call leaves.
 */
package top.prinetec.base.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class IntervalDecoration extends RecyclerView.ItemDecoration {

    /**
     * 底部间隔
     */
    private final int bottom;

    /**
     * 底部间隔
     */
    public IntervalDecoration(int bottom) {
        super();
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites rather than adds: a bottom of 16 gives exactly 16 pixels below each item.
        outRect.bottom = bottom;
    }
}
