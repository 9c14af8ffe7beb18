/*
 * Holds only a file-private tag string; nothing else is declared here.
 */
package top.cyvatia.weather.ui.weather.adapter

private const val TAG = "WeatherListAdapter"
