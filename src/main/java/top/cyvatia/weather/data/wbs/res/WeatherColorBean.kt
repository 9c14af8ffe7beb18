/*
 * Carries three optional gradient color strings: start, center and end.
 */
package top.cyvatia.weather.data.wbs.res

data class WeatherColorBean(
    var gradientColorStart: String? = null,
    var gradientColorEnd: String? = null,
    var gradientColorCenter: String? = null
)
