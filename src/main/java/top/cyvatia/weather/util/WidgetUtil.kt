/*
 * Sealed marker interface with no members, whose implementers, like ForecastWidgetUtil, must share
 * this module and package.
 */
package top.cyvatia.weather.util

sealed interface WidgetUtil
