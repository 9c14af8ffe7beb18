/*
 * Holds one location's weather list entry with its cards and refresh state, ordered by sort.
 */
package top.cyvatia.weather.ui.weather.data

import top.cyvatia.weather.ui.weather.vh.WeatherCard
import top.cyvatia.weather.util.WeatherEnum

/**
WeatherListData，实体占位UI表
 */
class WeatherListData(
    val weatherKey: String,
    val locationId: Int,
    var title: String,
    val cards: List<WeatherCard>?,
    var sort: Int,
    var needRefresh: Boolean = true,
    var weatherRefreshTime: Long,
    var skycon: WeatherEnum? = null
) : Comparable<WeatherListData> {
    /**
     * Ascending by sort: sort 1 against sort 3 gives -2, so the first entry comes earlier.
     */
    override fun compareTo(other: WeatherListData) = sort - other.sort
}
