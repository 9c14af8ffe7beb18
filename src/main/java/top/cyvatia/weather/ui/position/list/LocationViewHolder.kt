/*
 * Binds one LocationWeatherDO to a row. bind stores the item, sets the top margin the adapter
 * passes in and fills the background type and texts, while the click listener, set once in init,
 * reads the stored item.
 */
package top.cyvatia.weather.ui.position.list

import androidx.recyclerview.widget.RecyclerView
import top.cyvatia.weather.R
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.databinding.ItemLocationBinding
import top.cyvatia.weather.util.parseWeatherType
import top.prinetec.base.util.ViewUtil

/**
 * One saved place: its name, the weather text and temperature over the weather's sky. A tap
 * reports the place's locationId.
 */
class LocationViewHolder(private val binding: ItemLocationBinding, private val listener: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so a tap before then reports nothing.
     */
    private var data: LocationWeatherDO? = null

    init {
        // Reads data at click time, so a recycled holder reports the item it was last bound to.
        binding.locsContainer.setOnClickListener {
            data?.locationId?.let { listener(it) }
        }
    }

    fun bind(data: LocationWeatherDO, topPadding: Int) {
        this.data = data
        // Rows other than the first get 0, which restores the spacer's own margin.
        ViewUtil.applyMarginTop(binding.containerTop, R.string.TAG_MARGIN_TOP, topPadding)
        binding.bgLocation.drawerType = parseWeatherType(data.weather?.now?.skycon).layerType
        binding.tvTitle.text = data.coarseDesc
        binding.tvSubTitle.text = data.weather?.now?.skyconDesc
        // Every text is assigned even when its value is null, which clears what a recycled row
        // showed before.
        binding.tvTem.text = data.weather?.now?.temperature?.let {
            ViewUtil.toResString(R.string.x_degree, it)
        }
    }
}
