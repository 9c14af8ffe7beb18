/*
 * Shows search results in a RecyclerView, each row highlighting the current hint text and passing
 * clicks to the listener.
 */
package top.cyvatia.weather.ui.position.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import top.cyvatia.weather.data.wbs.res.SearchLocationItem

class LocationSearchAdapter : RecyclerView.Adapter<LocationSearchResultHolder>() {

    var list: List<SearchLocationItem>? = null
        set(value) {
            field = value
            // Only assigning the list redraws rows. Changing hint or listener takes effect on the
            // next bind, so set them before the list.
            notifyDataSetChanged()
        }

    var hint: String? = null

    var listener: ((SearchLocationItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationSearchResultHolder {
        return LocationSearchResultHolder(parent)
    }

    override fun onBindViewHolder(holder: LocationSearchResultHolder, position: Int) =
            holder.bind(list?.get(position)!!, hint, listener)

    override fun getItemCount(): Int = list?.size ?: 0
}
