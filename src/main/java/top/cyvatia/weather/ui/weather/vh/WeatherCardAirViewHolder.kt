/*
 * Binds an air card: the parsed AQI decides what is shown, and the more link forwards clicks to
 * the delegate.
 */
package top.cyvatia.weather.ui.weather.vh

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import top.cyvatia.weather.R
import top.cyvatia.weather.ui.view.AqiLineView
import top.cyvatia.weather.ui.weather.WeatherCardDelegate
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.ViewUtil

class WeatherCardAirViewHolder(itemView: ViewGroup, delegate: WeatherCardDelegate) :
    WeatherCardViewHolder<CardWeatherAir>(R.layout.card_weather_air, true, itemView, delegate) {

    private val airText: TextView = findView(R.id.air_info)
    private val airView: AqiLineView = findView(R.id.aqi_view)
    private val airMore: View = findView(R.id.container_more)

    override fun bindView(card: CardWeatherAir) {
        super.bindView(card)
        // Null when aqiItem or its value is missing or is not an integer: "85" gives 85, "85.5"
        // gives null.
        val aqi = card.info.aqiItem?.value?.toIntOrNull()
        airText.visibility = ViewUtil.toVisibility(aqi != null)
        airView.visibility = ViewUtil.toVisibility(aqi != null)
        card.info.aqiItem?.let { aqiItem ->
            airText.text = "${aqiItem.value} - ${aqiItem.levelDesc}"
        }
        // Only set when the value parses, so a reused holder keeps its last value while the view
        // is hidden.
        aqi?.also { value ->
            airView.value = value
        }
        airMore.visibility = ViewUtil.toVisibility(CommonUtil.moreThan(aqi, 0))
        airMore.setOnClickListener {
            // Skipped when no delegate is attached.
            weatherDelegate?.gotoAirCondition()
        }
    }

}
