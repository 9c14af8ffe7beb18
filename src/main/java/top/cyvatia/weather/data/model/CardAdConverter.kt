/*
 * Yields no ad card: invoke ignores both the location data and the mode and always returns null,
 * so nothing is added.
 */
package top.cyvatia.weather.data.model

import top.cyvatia.weather.ui.weather.adapter.CardMode
import top.cyvatia.weather.ui.weather.vh.WeatherAd
import top.cyvatia.weather.ui.weather.vh.WeatherCard

object CardAdConverter : Function2<LocationWeatherDO, CardMode, WeatherCard?> {
    override fun invoke(data: LocationWeatherDO, mode: CardMode): WeatherAd? {
        return null
    }
}
