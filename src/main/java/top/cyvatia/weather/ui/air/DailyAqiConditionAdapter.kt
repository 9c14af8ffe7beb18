/*
 * Feeds daily air-quality rows to a RecyclerView: update takes a WeatherDTO and keeps at most its
 * first five days, the list setter redraws every row, and each position is bound by
 * DailyAqiConditionHolder.
 */
package top.cyvatia.weather.ui.air

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import top.cyvatia.weather.data.wbs.res.DailyWeatherBean
import top.cyvatia.weather.data.wbs.res.WeatherDTO
import top.cyvatia.weather.databinding.ItemAirDayBinding

class DailyAqiConditionAdapter : RecyclerView.Adapter<DailyAqiConditionHolder>() {

    var list: List<DailyWeatherBean>? = null
        set(value) {
            field = value
            // Any assignment triggers a full redraw, even of the same list or null, because no
            // diff is computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyAqiConditionHolder {
        val binding = ItemAirDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DailyAqiConditionHolder(binding)
    }

    override fun onBindViewHolder(holder: DailyAqiConditionHolder, position: Int) {
        // The !! holds because getItemCount reports zero rows while list is null, so no position
        // is bound then.
        list!![position].also {
            holder.bind(it)
        }
    }

    override fun getItemCount() = list?.size ?: 0

    fun update(weather: WeatherDTO) {
        // At most the first five days are shown; if days is null, the list becomes null and no
        // rows appear.
        list = weather.days?.days?.take(5)
    }

}
