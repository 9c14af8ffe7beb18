/*
 * Builds a minute-level card only when shouldShowMinuteView, called on the possibly null minutes,
 * returns true. The card pairs the minutes with the weather type parsed from the current sky
 * condition. Otherwise it returns null.
 */
package top.cyvatia.weather.data.model

import top.cyvatia.weather.data.wbs.res.shouldShowMinuteView
import top.cyvatia.weather.ui.weather.adapter.CardMode
import top.cyvatia.weather.ui.weather.vh.CardWeatherMinutes
import top.cyvatia.weather.ui.weather.vh.WeatherCard

object CardMinutesConverter : Function2<LocationWeatherDO, CardMode, WeatherCard?> {
    override fun invoke(data: LocationWeatherDO, mode: CardMode): WeatherCard? {
        return data.weather?.minutes.shouldShowMinuteView().takeIf { true == it }?.let {
            CardWeatherMinutes(data.weather?.minutes!!, data.parseWeatherEnum())
        }
    }
}
