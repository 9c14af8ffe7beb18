/*
 * Shows the alerts of a WeatherAlertDTO in a RecyclerView, one AlertViewHolder row per alert;
 * update replaces the whole DTO and redraws every row.
 */
package top.cyvatia.weather.ui.alert

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import top.cyvatia.weather.data.wbs.res.WeatherAlertDTO
import top.cyvatia.weather.databinding.ItemAlertBinding

class AlertAdapter : RecyclerView.Adapter<AlertViewHolder>() {
    private var dto: WeatherAlertDTO? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val binding = ItemAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlertViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        // If dto or its alerts is null, nothing is bound; getItemCount already reports zero rows
        // in that case.
        dto?.alerts?.get(position)?.also { holder.bind(it) }
    }

    override fun getItemCount() = dto?.alerts?.size ?: 0

    /**
     * Passing null empties the list.
     */
    fun update(dto: WeatherAlertDTO?) {
        this.dto = dto
        notifyDataSetChanged()
    }
}
