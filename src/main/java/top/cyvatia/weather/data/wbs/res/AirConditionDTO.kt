/*
 * Holds an air-quality reading with its level, colour, station and source, plus a list of per-item
 * readings.
 */
package top.cyvatia.weather.data.wbs.res

data class AirConditionDTO(
    var aqi: Int? = null,
    var aqiLevel: String? = null,
    var aqiLevelDesc: String? = null,
    var aqiColor: String? = null,
    var tip: String? = null,
    var primary: String? = null,
    var updateTime: Long? = 0,
    var station: String? = null,
    var source: String? = null,
    var items: List<AirConditionItem>? = null
)
