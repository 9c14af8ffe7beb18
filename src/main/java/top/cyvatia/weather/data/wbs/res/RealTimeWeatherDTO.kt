/*
 * Holds one real-time weather reading: display text, colours, temperatures and an icon. parseRes
 * passes a resource map on to the icon, and does nothing while weatherIcon is null.
 */
package top.cyvatia.weather.data.wbs.res

data class RealTimeWeatherDTO(
    var status: Boolean? = false,
    var bgUrl: String? = null,
    var bgColor: String? = null,
    var suggestion: String? = null,
    var hourlyDesc: String? = null,
    var todayDesc: String? = null,
    var skycon: String? = null,
    var skyconDesc: String? = null,
    var temperature: String? = null,
    var apparentTemperature: Int? = null,
    var colors: WeatherColorBean? = null,
    var weatherIcon: WeatherIcon? = null
) {
    fun parseRes(res: Map<Int, String>) {
        weatherIcon?.parseRes(res)
    }
}
