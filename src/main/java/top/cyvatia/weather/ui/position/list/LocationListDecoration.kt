/*
 * Adds bottom space under the last row only, using the adapter position that RecyclerView reports
 * for each child.
 */
package top.cyvatia.weather.ui.position.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import top.prinetec.base.util.ViewUtil

/**
 * Rows bring their own top spacer; only the last row gets the same space below it, so the list
 * does not end flush with the bottom edge.
 */
class LocationListDecoration : RecyclerView.ItemDecoration() {

    private val space = ViewUtil.px(8).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With itemCount 5, position 4 gets space and positions 0 to 3 get 0; a child at
        // NO_POSITION also gets 0.
        outRect.bottom = if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) space else 0
    }
}
