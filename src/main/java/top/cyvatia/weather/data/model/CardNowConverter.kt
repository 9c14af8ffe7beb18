/*
 * Yields no card for this slot: invoke ignores both arguments and always returns null.
 */
package top.cyvatia.weather.data.model

import top.cyvatia.weather.ui.weather.adapter.CardMode
import top.cyvatia.weather.ui.weather.vh.WeatherCard

object CardNowConverter : Function2<LocationWeatherDO, CardMode, WeatherCard?> {
    override fun invoke(data: LocationWeatherDO, mode: CardMode): WeatherCard? {
        return null
    }
}
