/*
 * Holds one hour of forecast values; parseRes swaps numeric resource keys for strings from a
 * supplied map.
 */
package top.cyvatia.weather.data.wbs.res

data class HourlyWeatherBean(
    var skycon: String? = null,
    var skyconDesc: String? = null,
    var iconUrl: String? = null,
    var temperature: String? = null,
    var aqiItem: AirConditionItem? = null,
    var pm25Item: AirConditionItem? = null,
    var timeMillis: Long = 0,
    var time: String = "",
    var colors: WeatherColorBean? = null,
    var weatherIcon: WeatherIcon? = null
) {

    fun parseRes(res: Map<Int, String>) {
        // Only a numeric iconUrl is looked up; a missing key sets it to null, and a non-numeric
        // value stays.
        iconUrl?.toIntOrNull()?.apply {
            iconUrl = res[this]
        }
        weatherIcon?.parseRes(res)
    }

}
