/*
 * Holds the equality checks for the hourly diff: sameItem pairs hours by timeMillis, and
 * sameContent compares the displayed fields.
 */
package top.cyvatia.weather.ui.weather.adapter

import top.cyvatia.weather.data.wbs.res.HourlyWeatherBean

private const val TAG = "WeatherHoursAdapter"

fun HourlyWeatherBean.sameContent(other: HourlyWeatherBean): Boolean {
    if (this == other) {
        return true
    }
    return skycon == other.skycon && skyconDesc == other.skyconDesc &&
            iconUrl == other.iconUrl && temperature == other.temperature &&
            time == other.time
}

/**
 * Past the equality shortcut, two beans with one timeMillis count as one hour even if other fields
 * differ.
 */
fun HourlyWeatherBean.sameItem(other: HourlyWeatherBean): Boolean {
    if (this == other) {
        return true
    }
    return timeMillis == other.timeMillis
}
