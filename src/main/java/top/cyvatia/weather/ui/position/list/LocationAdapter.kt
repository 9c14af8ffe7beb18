/*
 * Adapts a mutable list of location weather records to a RecyclerView, inflating one binding per
 * row and giving only row 0 the extra top padding. Reordering and deletion change the list in
 * place and then report to the view model, passing the adapter itself. The list must be set before
 * any row is bound, because onBindViewHolder dereferences it with !!.
 */
package top.cyvatia.weather.ui.position.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.databinding.ItemLocationBinding
import top.cyvatia.weather.ui.position.CityManageViewModel
import top.prinetec.base.util.CommonUtil

class LocationAdapter(private val viewModel: CityManageViewModel, private val listener: (Int) -> Unit) :
        RecyclerView.Adapter<LocationViewHolder>() {

    // define datalist
    var list: MutableList<LocationWeatherDO>? = null

    // top padding
    var topPadding: Int = 0
        set(value) {
            field = value
            // Only row 0 uses the padding, so only that row is rebound, and only when the list has
            // items.
            if (CommonUtil.moreThan(list?.size, 0)) {
                notifyItemChanged(0)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = ItemLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(list!![position], if (position == 0) topPadding else 0)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * Moves one item by adjacent swaps: from 1 to 4 swaps (1,2), (2,3), (3,4), so the item ends at
     * 4 and items 2..4 shift up one. A null list does nothing.
     */
    fun swap(fromPosition: Int, toPosition: Int): Unit = list?.let { list ->
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(list, i, i - 1)
            }
        }
        viewModel.onItemResort(this)
    } ?: Unit

    /**
     * Removes the row and passes its locationId, which must be non-null, to the view model. A null
     * list does nothing, and an out-of-range position throws.
     */
    fun del(position: Int): Unit = list?.removeAt(position)?.let { location ->
        viewModel.onItemDelete(location.locationId!!, this)
    } ?: Unit
}
