/*
 * Wraps weather alert data as a list card typed by WeatherCardEnum.CardAlerts.
 */
package top.cyvatia.weather.ui.weather.vh

import top.cyvatia.weather.data.wbs.res.WeatherAlertDTO
import top.cyvatia.weather.ui.weather.adapter.WeatherCardEnum
import top.cyvatia.weather.ui.weather.adapter.viewType

// 告警
class CardWeatherAlert(val alerts: WeatherAlertDTO) : WeatherCard() {
    private val type = WeatherCardEnum.CardAlerts.viewType()
    override fun getType() = type
    /**
     * Defers to the base rule, which always answers false.
     */
    override fun sameContent(other: WeatherCard) = super.sameContent(other)
}
