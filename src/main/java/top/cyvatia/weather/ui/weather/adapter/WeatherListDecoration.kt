/*
 * Adds bottom space under each weather card: a fixed 4 dp gap under every card but the last, which
 * gets the amount last passed to setBottom instead. The last position is worked out from the
 * adapter's item count on every call, so a card that stops being last gets the plain gap when it
 * is next laid out.
 */
package top.cyvatia.weather.ui.weather.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import top.prinetec.base.util.ViewUtil

/**
 * Spacing between the weather cards. The last card gets the bottom space instead, so it can
 * scroll clear of the bar at the bottom of the screen.
 */
class WeatherListDecoration(private val adapter: WeatherListAdapter) : RecyclerView.ItemDecoration() {

    private val space = ViewUtil.px(4).toInt()

    private var bottom = 0

    /**
     * Re-binds the last card, so its new offset is applied on the next layout.
     */
    fun setBottom(px: Int) {
        // A repeated value returns early, so the last card is not rebound for nothing.
        if (bottom == px) return
        bottom = px
        if (adapter.itemCount > 0) adapter.notifyItemChanged(adapter.itemCount - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With 5 cards, positions 0 to 3 get space and position 4 gets bottom, which stays 0 until
        // setBottom is called.
        outRect.bottom = if (position == adapter.itemCount - 1) bottom else space
    }
}
