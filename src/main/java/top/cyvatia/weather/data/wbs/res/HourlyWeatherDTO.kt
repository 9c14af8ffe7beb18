/*
 * Carries the hourly forecast reply: a status flag, hour entries and summary text.
 */
package top.cyvatia.weather.data.wbs.res

data class HourlyWeatherDTO(
    var status: Boolean? = false,
    var hours: List<HourlyWeatherBean>? = null,
    var hourlyInfo: String? = null
)
