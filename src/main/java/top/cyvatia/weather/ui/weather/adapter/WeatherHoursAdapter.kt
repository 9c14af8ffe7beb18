/*
 * Shows hourly forecast cells and updates them by diffing the old and new lists, so only changed
 * hours rebind. Rows are matched by sameItem, and a matched row is redrawn only when sameContent
 * reports a difference.
 */
package top.cyvatia.weather.ui.weather.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import top.cyvatia.weather.data.wbs.res.HourlyWeatherBean
import top.prinetec.base.util.LogUtil

/**
 * 适配逐小时的数据展示
 *
 */
class WeatherHoursAdapter(private var list: List<HourlyWeatherBean> = emptyList()) :
    RecyclerView.Adapter<WeatherHourItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherHourItemHolder {
        return WeatherHourItemHolder(parent)
    }

    override fun onBindViewHolder(holder: WeatherHourItemHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun update(list: List<HourlyWeatherBean>) {
        // The same instance passed back cannot be diffed, because both sides would be identical
        // even after an in-place change. The call is flagged, and the whole list is redrawn.
        if (this.list === list) {
            LogUtil.safeAssert("WeatherHoursAdapter", "data list should not be same")
            this.list = list
            notifyDataSetChanged()
            return
        }
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            // Holds the current list taken before the swap below, so the callback compares old
            // against new.
            val oldList = this@WeatherHoursAdapter.list
            val newList = list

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
        // From here on, getItemCount must report the size that the dispatched inserts and removals
        // announced.
        this.list = list
    }
}
