/*
 * Shows the minute-level precipitation card: a title naming rain or snow, a RainForecastView drawn
 * from the precipitation values, and a text summary that is hidden when blank.
 */
package top.cyvatia.weather.ui.weather.vh

import android.view.ViewGroup
import android.widget.TextView

import top.cyvatia.weather.R
import top.cyvatia.weather.ui.view.RainForecastView
import top.cyvatia.weather.ui.weather.WeatherCardDelegate
import top.cyvatia.weather.util.isSnow
import top.prinetec.base.util.toResString
import top.prinetec.base.util.toVisibility

/**
 * 分钟级降水预报
 */
class WeatherCardMinutesViewHolder(itemView: ViewGroup, delegate: WeatherCardDelegate) :
    WeatherCardViewHolder<CardWeatherMinutes>(
        R.layout.card_weather_minutes, true,
        itemView,
        delegate
    ) {

    private val rainTitle: TextView = findView(R.id.tv_minutes_intro)
    private val rainView: RainForecastView = findView(R.id.rain_view)
    private val rainText: TextView = findView(R.id.tv_minutes_info)

    override fun bindView(card: CardWeatherMinutes) {
        // 下雨/下雪
        rainTitle.text = if (card.skycon?.isSnow() == true) {
            toResString(R.string.minute_forecast_snow)
        } else toResString(R.string.minute_forecast_rain)
        // A null precipitation list sets a null array on the view.
        rainView.intensityArray = card.minutes.precipitation?.toFloatArray()
        rainText.text = card.minutes.minutelyInfo // 降水正文
        rainText.visibility = card.minutes.minutelyInfo?.isNotBlank().toVisibility()
    }
}
