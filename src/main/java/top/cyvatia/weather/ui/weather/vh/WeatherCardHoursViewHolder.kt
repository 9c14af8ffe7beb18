/*
 * Shows the hourly forecast card: the hours feed a horizontal WeatherHoursAdapter, and an optional
 * summary line above them is hidden unless it has non-blank text.
 */
package top.cyvatia.weather.ui.weather.vh

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import top.cyvatia.weather.R
import top.cyvatia.weather.ui.weather.WeatherCardDelegate
import top.cyvatia.weather.ui.weather.adapter.WeatherHoursAdapter
import top.prinetec.base.util.toVisibility

/**
 * 逐小时天气预报
 */
class WeatherCardHoursViewHolder(itemView: ViewGroup, delegate: WeatherCardDelegate) :
    WeatherCardViewHolder<CardWeatherHour>(
        R.layout.card_weather_hour, true, itemView, delegate
    ) {
    private val dayInfoText: TextView = findView(R.id.tv_hours_info)
    private val adapter = WeatherHoursAdapter()

    init {
        val rv: RecyclerView = findView(R.id.list_hours)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
    }

    override fun bindView(card: CardWeatherHour) {
        super.bindView(card)
        // A null hour list reaches the adapter as an empty list.
        adapter.update(card.hours.hours ?: emptyList())
        // When hourlyInfo is null, the null Boolean goes straight to toVisibility. The shown text
        // is the summary with its first letter upper-cased for the default locale.
        dayInfoText.visibility = card.hours.hourlyInfo?.isNotBlank().toVisibility()
        dayInfoText.text =
            card.hours.hourlyInfo?.capitalize(Locale.getDefault()) // 逐小时天气概述
    }

}
