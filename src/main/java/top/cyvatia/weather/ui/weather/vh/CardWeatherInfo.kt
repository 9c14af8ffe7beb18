/*
 * Data card holding weather info items; data class equality covers only infos, not type.
 */
package top.cyvatia.weather.ui.weather.vh

import top.cyvatia.weather.ui.weather.adapter.WeatherCardEnum

// 天气信息
data class CardWeatherInfo(val infos: List<WeatherInfoItem>) : WeatherCard() {
    private val type = WeatherCardEnum.CardInfo.ordinal
    override fun getType() = type
}
