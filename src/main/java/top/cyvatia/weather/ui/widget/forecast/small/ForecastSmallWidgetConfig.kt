/*
 * Per-widget settings for the small forecast widget, adding nothing to WidgetConfig.
 */
package top.cyvatia.weather.ui.widget.forecast.small

import top.cyvatia.weather.ui.widget.WidgetConfig

class ForecastSmallWidgetConfig : WidgetConfig()
