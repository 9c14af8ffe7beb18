/*
 * Builds an air-quality card from the weather info only when aqi_chn parses as an integer. It
 * returns null when weather, info or a numeric aqi_chn is missing.
 */
package top.cyvatia.weather.data.model

import top.cyvatia.weather.ui.weather.adapter.CardMode
import top.cyvatia.weather.ui.weather.vh.CardWeatherAir
import top.cyvatia.weather.ui.weather.vh.WeatherCard

object CardAirConverter : Function2<LocationWeatherDO, CardMode, WeatherCard?> {
    override fun invoke(data: LocationWeatherDO, mode: CardMode): WeatherCard? {
        return data.weather?.info?.aqi_chn?.toIntOrNull()?.let {
            CardWeatherAir(data.weather?.info!!)
        }
    }
}
