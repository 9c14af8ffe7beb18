/*
 * Always returns a rights card, never null. It carries the environment's last value and source
 * name, each null when weather or environment is missing.
 */
package top.cyvatia.weather.data.model

import top.cyvatia.weather.ui.weather.adapter.CardMode
import top.cyvatia.weather.ui.weather.vh.CardWeatherRights
import top.cyvatia.weather.ui.weather.vh.WeatherCard

object CardRightsConverter : Function2<LocationWeatherDO, CardMode, WeatherCard?> {
    override fun invoke(data: LocationWeatherDO, mode: CardMode): CardWeatherRights {
        return CardWeatherRights(data.weather?.environment?.last, data.weather?.environment?.sourceName)
    }
}
