/*
 * Wraps hourly weather data as a card that uses the base comparison rules.
 */
package top.cyvatia.weather.ui.weather.vh

import top.cyvatia.weather.data.wbs.res.HourlyWeatherDTO
import top.cyvatia.weather.ui.weather.adapter.WeatherCardEnum
import top.cyvatia.weather.ui.weather.adapter.viewType

// 小时天气
class CardWeatherHour(val hours: HourlyWeatherDTO) : WeatherCard() {

    /**
     * Same for every instance, so sameItem matches any two hour cards.
     */
    private val type = WeatherCardEnum.CardHours.viewType()

    override fun getType() = type
}
