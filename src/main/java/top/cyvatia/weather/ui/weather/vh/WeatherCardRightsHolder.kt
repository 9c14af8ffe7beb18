/*
 * Binds the rights footer card: the data source goes into the data_from string, and the refresh
 * time is shown as relative text with the refreshed prefix.
 */
package top.cyvatia.weather.ui.weather.vh

import android.view.ViewGroup
import android.widget.TextView

import top.cyvatia.weather.R
import top.cyvatia.weather.ui.weather.WeatherCardDelegate
import top.prinetec.base.util.ViewUtil

class WeatherCardRightsHolder (
    itemView: ViewGroup,
    delegate: WeatherCardDelegate
) : WeatherCardViewHolder<CardWeatherRights>(
    R.layout.card_weather_rights, false, itemView, delegate
) {

    private val timeText: TextView = findView(R.id.tv_refresh_time)
    private val source: TextView = findView(R.id.tv_source)
    override fun bindView(card: CardWeatherRights) {
        super.bindView(card)
        source.setText(ViewUtil.toResString(R.string.data_from, card.copyright ?: ""))
        timeText.text = convertTime(card.refreshTime)
    }
}
