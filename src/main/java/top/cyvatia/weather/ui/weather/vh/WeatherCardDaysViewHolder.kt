/*
 * Shows the daily forecast card: the day list goes to a vertical WeatherDaysAdapter, a heading
 * states how many days are forecast, and tapping the info text asks the delegate to open the daily
 * detail.
 */
package top.cyvatia.weather.ui.weather.vh

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import top.cyvatia.weather.R
import top.cyvatia.weather.ui.weather.WeatherCardDelegate
import top.cyvatia.weather.ui.weather.adapter.WeatherDaysAdapter
import top.prinetec.base.util.toResString

/**
 * 未来几天天气
 */
class WeatherCardDaysViewHolder(itemView: ViewGroup, delegate: WeatherCardDelegate) :
    WeatherCardViewHolder<CardWeatherDays>(
        R.layout.card_weather_days, true,
        itemView, delegate
    ) {

    private val text: TextView = findView(R.id.tv_days_info)
    private val intro: TextView = findView(R.id.tv_minutes_intro)
    private val adapter = WeatherDaysAdapter()

    init {
        val rv: RecyclerView = findView(R.id.rv_list_days)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
    }

    private val listener = View.OnClickListener {
        delegate.gotoDailyDetail()
    }

    override fun bindView(card: CardWeatherDays) {
        text.setOnClickListener(listener)
        adapter.update(card.days ?: emptyList())
        // The day count in the heading is capped at 8, so 15 days read as 8. A null list gives 1,
        // but an empty list gives 0 while the adapter gets that empty list.
        val days = (card.days?.size?.coerceAtMost(8) ?: 1)
        intro.text = (R.string.info_days_forecast).toResString(days)
    }
}
