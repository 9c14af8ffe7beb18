/*
 * Converts a LocationWeatherDO into WeatherListData: header fields plus cards produced by each
 * WeatherCardEnum's dataBuilder, with null cards dropped. A nullable entry point first runs
 * preCheck and returns null when data, locationId, sort or weather is missing.
 */
package top.cyvatia.weather.data.model

import top.cyvatia.weather.ui.weather.adapter.CardMode
import top.cyvatia.weather.ui.weather.adapter.WeatherCardEnum
import top.cyvatia.weather.ui.weather.data.WeatherListData
import top.cyvatia.weather.ui.weather.vh.WeatherCard
import top.cyvatia.weather.util.parseWeatherTypeOrNull

/** 列表数据转换 */

fun LocationWeatherDO.convertToListData(mode: CardMode = CardMode.NORMAL): WeatherListData {
    // weatherKey, locationId and sort must be non-null, or this throws a NullPointerException. A
    // missing coarseDesc becomes an empty title.
    return WeatherListData(
        weatherKey = weatherKey!!,
        locationId = locationId!!,
        title = coarseDesc ?: "",
        sort = sort!!,
        skycon = parseWeatherEnum(),
        weatherRefreshTime = lastWeatherTime,
        cards = mutableListOf<WeatherCard>().apply {
            // Cards appear in the declaration order of WeatherCardEnum. Each builder gets the same
            // record and mode.
            WeatherCardEnum.values().forEach { wce ->
                wce.dataBuilder(this@convertToListData, mode)?.let {
                    add(it)
                }
            }
        })
}

/**
 * 列表数据转换，检查未通过时为 null
 */
@JvmName("convertToListDataOrNull")
fun convertToListData(data: LocationWeatherDO?, mode: CardMode = CardMode.NORMAL): WeatherListData? =
    if (preCheck(data).first) data!!.convertToListData(mode) else null

/**
 * 转换前的检查
 * @return Pair(true：p1 已检查，false：p1 检查未通过启用p2显示, p2 检查失败提示语)
 * */
private fun preCheck(data: LocationWeatherDO?): Pair<Boolean, String?> {
    // The first failing check decides the message. The nullable convertToListData reads only the
    // Boolean.
    return when {
        data == null -> false to "ERROR DATA"
        data.locationId == null -> false to "ERROR LOCATION"
        data.sort == null -> false to "ERROR SORT"
        data.weather == null -> false to "NONE WEATHER"
        else -> true to null
    }
}

/** 根据实时天气数据转成天气枚举 */
fun LocationWeatherDO.parseWeatherEnum() = parseWeatherTypeOrNull(weather?.now?.skycon)
