/*
 * Names the JVM facade class WeatherConfigKt; MINUTE stays private to this file.
 */
@file:JvmName("WeatherConfigKt")

package top.cyvatia.weather.data.config

private const val MINUTE = 60000
