/*
 * Holds interval settings, each a multiple of 60000; the sync intervals are Long, the rest Int.
 */
package top.cyvatia.weather.data.config

class WeatherConfig {
    var minWeatherInterval = 5 * 60000
    var defaultWeatherInterval = 15 * 60000
    var nonAccurateWeatherInterval = 30 * 60000
    var minLocateInterval = 8 * 60000
    var defaultLocateInterval = 30 * 60000
    var minSyncUpdateInterval = 30 * 60000
    /**
     * Getter yields 7200000 on each read.
     */
    val defaultSyncUpdateInterval: Long
        get() = 2 * 60 * 60000L
    val flexSyncUpdateInterval = 15 * 60000L
}
