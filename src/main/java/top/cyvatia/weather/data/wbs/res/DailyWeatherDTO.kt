/*
 * Wraps a list of daily forecasts with a status flag and summary text.
 */
package top.cyvatia.weather.data.wbs.res

data class DailyWeatherDTO(
    var status: Boolean? = false,
    var days: List<DailyWeatherBean>? = null,
    var dailyInfo: String? = null
)
