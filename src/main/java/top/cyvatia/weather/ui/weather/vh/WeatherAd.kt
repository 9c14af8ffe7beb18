/*
 * Ad placeholder card holding no data; its type comes from WeatherCardEnum.CardAd.
 */
package top.cyvatia.weather.ui.weather.vh

import top.cyvatia.weather.ui.weather.adapter.WeatherCardEnum
import top.cyvatia.weather.ui.weather.adapter.viewType

/**
 * 广告卡片类型
 */
class WeatherAd : WeatherCard() {
    private val type = WeatherCardEnum.CardAd.viewType()
    override fun getType() = type
    /**
     * The base rule returns false, so an ad card never counts as unchanged.
     */
    override fun sameContent(other: WeatherCard): Boolean {
        return super.sameContent(other)
    }
}
