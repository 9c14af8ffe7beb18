/*
 * Connects the saved-place list to ItemTouchHelper. For each drag step or finished swipe, it
 * changes the adapter's data first and then sends the matching notification, so RecyclerView can
 * animate the change.
 */
package top.cyvatia.weather.ui.position.list

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag reorders the saved places, a swipe to either side deletes one. The adapter's
 * swap and del change only its list and tell the view model, so the rows are notified here.
 */
class LocationItemTouchHelper(private val adapter: LocationAdapter) : ItemTouchHelper.Callback() {

    /**
     * Drags are vertical only. START and END follow layout direction, so swipes behave the same in
     * right-to-left layouts.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.START or ItemTouchHelper.END
        )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // A holder that is being laid out or removed reports NO_POSITION; returning false refuses
        // that step instead of swapping with -1.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        adapter.swap(from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.del(position)
        adapter.notifyItemRemoved(position)
    }
}
