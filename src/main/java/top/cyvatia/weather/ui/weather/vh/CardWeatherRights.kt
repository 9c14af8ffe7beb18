package top.cyvatia.weather.ui.weather.vh

import top.cyvatia.weather.ui.weather.adapter.WeatherCardEnum
import top.cyvatia.weather.ui.weather.adapter.viewType

// 版权信息
data class CardWeatherRights(val refreshTime: Long?, val copyright: String?) : WeatherCard() {
    /**
     * Both fields are nullable; sameContent stays false, so this card always rebinds.
     */
    private val type = WeatherCardEnum.CardRights.viewType()
    override fun getType() = type
}
