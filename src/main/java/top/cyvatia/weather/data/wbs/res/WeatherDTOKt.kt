/*
 * Extension helpers over weather DTOs: a minute-view check, location conversion, and linear scans
 * over ascending timeMillis lists that find the entry or entries for a given time.
 */
@file:JvmName("WeatherDTOKt")

package top.cyvatia.weather.data.wbs.res

import top.cyvatia.weather.data.model.LocationWeatherDO
import top.prinetec.base.util.BeanUtil

val defaultColorBean = WeatherColorBean("#358AB5", "#6EA8C8")

/**
 * True only with 60 or more precipitation values, one at least 0.031; null gives false.
 */
fun MinutelyWeatherDTO?.shouldShowMinuteView() = this?.precipitation?.let {
    it.size >= 60 && it.any { it >= 0.031 }
} ?: false

fun LocationDO.toLocationWeatherDO(type: LocationTypeEnum, locationId: Int, sort: Int): LocationWeatherDO {
    val lwdo = LocationWeatherDO()
    BeanUtil.copyProperties(this, lwdo)
    lwdo.type = type.value
    lwdo.locationId = locationId
    lwdo.sort = sort
    return lwdo
}


/**
 * Stops at the last entry not after timeInMills, clamped to index 0 or the last index; times
 * 0,100,200 and 150 give index 1.
 */
fun DailyWeatherDTO.fetchRecentDayData(timeInMills: Long): DailyWeatherBean? {
    if (days.isNullOrEmpty()) return null
    val days = this.days!!
    var i = -1
    do {
        i++
    } while (timeInMills - days[i].timeMillis > 0
        && (i >= days.size - 1 || timeInMills - days[i + 1].timeMillis > 0)
        && i < days.size - 1)

    return days[i]
}

/**
 * Without includeNow the scan stops at the first entry not before timeInMills (0,100,200,300 and
 * 150 give 2); ending on the last index returns null, else up to size entries.
 */
fun DailyWeatherDTO.fetchRecentDayDataList(
    timeInMills: Long,
    includeNow: Boolean,
    size: Int
): List<DailyWeatherBean>? {
    if (days.isNullOrEmpty()) return null
    val days = this.days!!
    var i = -1
    do {
        i++
    } while (timeInMills - days[i].timeMillis > 0
        && (!includeNow || i >= days.size - 1 || timeInMills - days[i + 1].timeMillis > 0)
        && i < days.size - 1)
    return if (i == days.size - 1) {
        null
    } else {
        days.subList(i, (i + size).coerceAtMost(days.size))
    }
}

/**
 * Same scan as fetchRecentDayData, over hours.
 */
fun HourlyWeatherDTO.fetchRecentHourData(timeInMills: Long): HourlyWeatherBean? {
    if (hours.isNullOrEmpty()) return null
    val hours = this.hours!!
    var i = -1
    do {
        i++
    } while (timeInMills - hours[i].timeMillis > 0
        && (i >= hours.size - 1 || timeInMills - hours[i + 1].timeMillis > 0)
        && i < hours.size - 1
    )
    return hours[i]
}

/**
 * Same scan as fetchRecentDayDataList, over hours.
 */
fun HourlyWeatherDTO.fetchRecentHourDataList(
    timeInMills: Long,
    includeNow: Boolean,
    size: Int
): List<HourlyWeatherBean>? {
    if (hours.isNullOrEmpty()) return null
    val hours = this.hours!!
    var i = -1
    do {
        i++
    } while (timeInMills - hours[i].timeMillis > 0 && (!includeNow || i >= hours.size - 1 || timeInMills - hours[i + 1].timeMillis > 0) && i < hours.size - 1)
    return if (i == hours.size - 1) {
        null
    } else {
        hours.subList(i, (i + size).coerceAtMost(hours.size))
    }
}
