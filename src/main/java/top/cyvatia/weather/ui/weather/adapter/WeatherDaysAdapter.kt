/*
 * Shows daily forecast rows, capped at eight; update swaps the whole list and redraws every row,
 * and each bind is told whether its row is the last one shown.
 */
package top.cyvatia.weather.ui.weather.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 适配每日数据展示，最多展示 8 项
 *
 */
class WeatherDaysAdapter(private var list: List<DailyWeatherShowItem> = emptyList()) :
    RecyclerView.Adapter<WeatherDayItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherDayItemHolder {
        return WeatherDayItemHolder(parent)
    }

    override fun onBindViewHolder(holder: WeatherDayItemHolder, position: Int) {
        // The last row is judged against the capped count, so with ten items position 7 gets true.
        holder.bind(list[position], position == itemCount - 1)
    }

    override fun getItemCount(): Int {
        return list.size.coerceAtMost(8)
    }

    fun update(list: List<DailyWeatherShowItem>) {
        this.list = list
        notifyDataSetChanged()
    }
}
