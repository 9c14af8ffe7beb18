/*
 * Binds one air-pollutant entry to a list row: the name, unit, level text and value are copied as
 * given, and the row's colour swatch is painted from the entry's colour string via
 * ViewUtil.parseColor.
 */
package top.cyvatia.weather.ui.air

import androidx.recyclerview.widget.RecyclerView
import top.cyvatia.weather.data.wbs.res.AirConditionItem
import top.cyvatia.weather.databinding.ItemPollutionBinding
import top.prinetec.base.util.ViewUtil

class AirPollutionHolder(private val binding: ItemPollutionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: AirConditionItem) {
        binding.apply {
            tvPollutionName.text = data.showName
            tvPollutionUnit.text = data.unit
            tvPollutionLevelDesc.text = data.levelDesc
            tvPollutionValue.text = data.value
            bgPollutionColor.setBackgroundColor(ViewUtil.parseColor(data.color))
        }
    }
}
