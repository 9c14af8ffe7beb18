/*
 * Card for current weather at a location, with flags for current location and for showing
 * suggestions.
 */
package top.cyvatia.weather.ui.weather.vh

import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.ui.weather.adapter.WeatherCardEnum
import top.cyvatia.weather.ui.weather.adapter.viewType

// 即时天气
data class CardWeatherNow(
    val currentLocation: Boolean,
    val showSuggestion: Boolean,
    val location: LocationWeatherDO
) : WeatherCard() {
    /**
     * Not a constructor property, so the generated equals and hashCode ignore it.
     */
    private val type = WeatherCardEnum.CardNow.viewType()
    override fun getType() = type
    override fun sameContent(other: WeatherCard) = super.sameContent(other)
}
