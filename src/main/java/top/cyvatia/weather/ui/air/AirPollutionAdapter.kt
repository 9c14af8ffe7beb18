/*
 * Shows the pollutant items of one air-quality result in a RecyclerView; update replaces the list,
 * and each row is bound through AirPollutionHolder.
 */
package top.cyvatia.weather.ui.air

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import top.cyvatia.weather.data.wbs.res.AirConditionDTO
import top.cyvatia.weather.data.wbs.res.AirConditionItem
import top.cyvatia.weather.databinding.ItemPollutionBinding

class AirPollutionAdapter : RecyclerView.Adapter<AirPollutionHolder>() {

    var list: List<AirConditionItem>? = null
        set(value) {
            field = value
            // Any assignment, even of the same list, redraws all rows; a null list shows no rows.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AirPollutionHolder {
        val binding = ItemPollutionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AirPollutionHolder(binding)
    }

    override fun onBindViewHolder(holder: AirPollutionHolder, position: Int) {
        // The non-null assertion holds because getItemCount returns zero while the list is null,
        // so no row is bound then.
        holder.bind(list!![position])
    }

    override fun getItemCount(): Int = list?.size ?: 0

    fun update(data: AirConditionDTO) {
        list = data.items
    }
}
