/*
 * Wraps the weather's hours data in an hourly card whenever it is present, without inspecting its
 * contents. It returns null when weather or hours is missing.
 */
package top.cyvatia.weather.data.model

import top.cyvatia.weather.ui.weather.adapter.CardMode
import top.cyvatia.weather.ui.weather.vh.CardWeatherHour
import top.cyvatia.weather.ui.weather.vh.WeatherCard

object CardHoursConverter : Function2<LocationWeatherDO, CardMode, WeatherCard?> {
    override fun invoke(data: LocationWeatherDO, mode: CardMode): WeatherCard? {
        return data.weather?.hours?.let {
            CardWeatherHour(data.weather!!.hours!!)
        }
    }
}
