/*
 * Wraps minute-level weather data with an optional skycon as a card that keeps the base comparison
 * rules.
 */
package top.cyvatia.weather.ui.weather.vh

import top.cyvatia.weather.data.wbs.res.MinutelyWeatherDTO
import top.cyvatia.weather.ui.weather.adapter.WeatherCardEnum
import top.cyvatia.weather.util.WeatherEnum

// 分钟级天气
class CardWeatherMinutes(val minutes: MinutelyWeatherDTO, val skycon: WeatherEnum?) : WeatherCard() {

    private val type = WeatherCardEnum.CardMinutes.ordinal

    override fun getType() = type
}
