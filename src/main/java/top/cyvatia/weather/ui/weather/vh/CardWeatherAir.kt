/*
 * Wraps air quality data as a list card whose type comes from WeatherCardEnum.CardAir.
 */
package top.cyvatia.weather.ui.weather.vh

import top.cyvatia.weather.data.wbs.res.OtherWeatherDTO
import top.cyvatia.weather.ui.weather.adapter.WeatherCardEnum
import top.cyvatia.weather.ui.weather.adapter.viewType

/**
 * CardWeatherAir，空气数据UI表
 */
class CardWeatherAir(val info: OtherWeatherDTO) : WeatherCard() {
    private val type = WeatherCardEnum.CardAir.viewType()

    override fun getType() = type

    /**
     * Calls the base rule, so content is never reported equal.
     */
    override fun sameContent(other: WeatherCard) = super.sameContent(other)
}
