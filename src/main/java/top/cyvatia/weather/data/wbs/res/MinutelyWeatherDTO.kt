/*
 * Carries the minute-level reply: status, summary text and a list of precipitation values.
 */
package top.cyvatia.weather.data.wbs.res

data class MinutelyWeatherDTO(
    var status: Boolean? = false,
    var minutelyInfo: String? = null,
    var precipitation: List<Float>? = null
)
