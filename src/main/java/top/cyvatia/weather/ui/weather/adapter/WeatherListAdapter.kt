/*
 * Lays out the weather screen's cards, and each card's type chooses which view holder class is
 * built. Holders get the delegate at creation and a card at bind. Updates diff the old and new
 * card lists with sameItem and sameContent, so only changed cards rebind.
 */
package top.cyvatia.weather.ui.weather.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import top.cyvatia.weather.ui.weather.WeatherCardDelegate
import top.cyvatia.weather.ui.weather.vh.WeatherCard
import top.cyvatia.weather.ui.weather.vh.WeatherCardViewHolder
import top.prinetec.base.util.LogUtil

class WeatherListAdapter(private val delegate: WeatherCardDelegate) :
    RecyclerView.Adapter<WeatherCardViewHolder<WeatherCard>>() {

    private var cards = emptyList<WeatherCard>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WeatherCardViewHolder<WeatherCard> {
        // The view type is mapped back through getWeatherEnumByType, whose constructor gets the
        // parent and the delegate; an unmapped type throws here because of !!. The unchecked cast
        // lets one adapter hold holders of every card subtype.
        return getWeatherEnumByType(viewType)!!.constructor.invoke(parent, delegate) as WeatherCardViewHolder<WeatherCard>
    }

    override fun onBindViewHolder(holder: WeatherCardViewHolder<WeatherCard>, position: Int) {
        holder.bindView(cards[position])
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * This value must be one that getWeatherEnumByType recognises, or holder creation fails.
     */
    override fun getItemViewType(position: Int): Int {
        return cards[position].getType()
    }

    fun update(newCards: List<WeatherCard>) {
        // An identical instance gives the diff nothing to compare, so the call is flagged and the
        // whole list is redrawn.
        if (cards === newCards) {
            LogUtil.safeAssert("WeatherListAdapter", "data list should not be same")
            cards = newCards
            notifyDataSetChanged()
            return
        }
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            val oldList = this@WeatherListAdapter.cards
            val newList = newCards

            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition].sameItem(newList[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition].sameContent(newList[newItemPosition])
            }

        }).dispatchUpdatesTo(this)
        // Replaced after dispatching, so getItemCount matches the size the dispatched changes
        // announced.
        cards = newCards
    }
}
