/*
 * Shows info cards from a list, and getSpan gives each card's spanSize for sizing. Update replaces
 * the list and redraws every card.
 */
package top.cyvatia.weather.ui.weather.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import top.cyvatia.weather.databinding.ItemCardInfoBinding
import top.cyvatia.weather.ui.weather.vh.WeatherInfoItem

class WeatherInfoAdapter(private var list: List<WeatherInfoItem> = emptyList()) :
    RecyclerView.Adapter<WeatherInfoItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherInfoItemHolder {
        // The item is inflated against the list (not attached), so the item root's layout params
        // apply.
        return WeatherInfoItemHolder(ItemCardInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: WeatherInfoItemHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * No diff is done, so every card rebinds even when unchanged.
     */
    fun update(list: List<WeatherInfoItem>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * A position with no item, such as one asked for before any update, gets 2 rather than
     * throwing.
     */
    fun getSpan(position: Int): Int {
        return list.getOrNull(position)?.spanSize ?: 2
    }
}
