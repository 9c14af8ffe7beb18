/*
 * Adds a fixed gap above every info item that is not in the grid's first row. Whether an item is
 * past the first row is decided by adding up the spans the adapter reports for all earlier items,
 * so each call walks from position 0.
 */
package top.cyvatia.weather.ui.weather.vh

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import top.cyvatia.weather.ui.weather.adapter.WeatherInfoAdapter
import top.prinetec.base.util.ViewUtil

/**
 * Row spacing for the 6-span info grid: every row but the first gets a gap above it.
 */
class InfoDecoration(private val adapter: WeatherInfoAdapter) : RecyclerView.ItemDecoration() {

    private val space = ViewUtil.px(12).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Items before this one that already fill the first row push it to a later row.
        var used = 0
        for (i in 0 until position) used += adapter.getSpan(i)
        // With spans 3, 2, 1, 4, the item at position 2 sees 5 and gets no gap, and the item at
        // position 3 sees 6 and gets one.
        if (used >= SPAN_COUNT) outRect.top = space
    }

    private companion object {
        /**
         * Must equal the span count of the grid this decoration is added to.
         */
        const val SPAN_COUNT = 6
    }
}
