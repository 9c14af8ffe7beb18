/*
 * Provides a stateless singleton that implements the sealed WidgetUtil interface.
 */
package top.cyvatia.weather.util

object ForecastWidgetUtil : WidgetUtil
