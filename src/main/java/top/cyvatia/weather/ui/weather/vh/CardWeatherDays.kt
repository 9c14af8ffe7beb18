/*
 * Wraps a nullable list of daily forecast rows as a card.
 */
package top.cyvatia.weather.ui.weather.vh

import top.cyvatia.weather.ui.weather.adapter.DailyWeatherShowItem
import top.cyvatia.weather.ui.weather.adapter.WeatherCardEnum

// 几日天气
class CardWeatherDays(val days: List<DailyWeatherShowItem>?) : WeatherCard() {
    private val type = WeatherCardEnum.CardDays.ordinal
    override fun getType() = type
    /**
     * Always false, so two days cards never count as having the same content.
     */
    override fun sameContent(other: WeatherCard) = false
}
