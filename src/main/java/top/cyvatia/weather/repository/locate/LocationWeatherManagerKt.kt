/*
 * Defines the cache key and log tag constants at file level.
 */
@file:JvmName("LocationWeatherManagerKt")

package top.cyvatia.weather.repository.locate

private const val CACHE_KEY = "LOCS:1"
private const val TAG = "LocationWeatherManager"
