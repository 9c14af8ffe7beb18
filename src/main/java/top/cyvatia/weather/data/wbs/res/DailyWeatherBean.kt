/*
 * Holds one day's forecast as mutable fields; parseRes resolves a numeric iconUrl through the
 * given id-to-string map and passes that map to weatherIcon.
 */
package top.cyvatia.weather.data.wbs.res

data class DailyWeatherBean(
    var skycon: String? = null,
    var skyconDesc:String? = null,
    var iconUrl:String? = null,
    var temMin:String? = "",
    var temMax:String? = "",
    var timeMillis:Long = 0L,
    var time: String? = "",
    var dayInWeek: String? = "",
    var windDesc: String? = null,
    var windAngle: Int? = null,
    var minAqi: Int? = null,
    var maxAqi: Int? = null,
    var aqiColor: String? = null,
    var aqiDesc: String? = null,
    var humidity: String? = null,
    var weatherIcon: WeatherIcon? = null
) {
    fun parseRes(res: Map<Int, String>){
        // iconUrl holds a resource id until it is resolved through res
        iconUrl?.toIntOrNull()?.let {
            // A numeric id with no entry in res sets iconUrl to null; a non-numeric iconUrl is
            // left unchanged.
            iconUrl = res[it]
        }
        weatherIcon?.parseRes(res)
    }
}
