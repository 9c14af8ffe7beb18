/*
 * Holds extra weather readings as a mutable data class in which every property defaults to null,
 * so any value not set stays null. The air-quality index and PM2.5 exist both as deprecated
 * strings and as AirConditionItem fields, which the deprecation notes name as their replacements.
 */
package top.cyvatia.weather.data.wbs.res

/**
 * Equality, copy and toString take in every property, the deprecated ones included. Because their
 * deprecation level is WARNING, code that still uses them keeps working.
 */
data class OtherWeatherDTO(
    var sunrise: String? = null,
    var sunriseMills: Long? = null,
    var sunset: String? = null,
    var sunsetMills: String? = null,
    var uv: String? = null,
    var humidity: String? = null,
    var windDirection: String? = null,
    var windLevelStr: String? = null,
    var windLevel: String? = null,
    var comfort: String? = null,
    var pres: String? = null,
    var coldRisk: String? = null,
    var dressing: String? = null,
    @Deprecated("last used in 2.1.0, using aqiItem instead", level = DeprecationLevel.WARNING)
    var aqi_chn: String? = null,
    @Deprecated("last used in 2.1.0, using aqiItem instead", level = DeprecationLevel.WARNING)
    var aqiDesc: String? = null,
    @Deprecated("last used in 2.1.0, using pm25Item instead", level = DeprecationLevel.WARNING)
    var pm25: String? = null,
    var aqiItem: AirConditionItem? = null,
    var pm25Item: AirConditionItem? = null,
    var cloudRate: String? = null,
    var visibility: String? = null,
    var dswrf: String? = null,
)
