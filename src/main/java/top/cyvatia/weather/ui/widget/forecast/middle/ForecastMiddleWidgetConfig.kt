/*
 * Per-widget settings type for this widget, with every field inherited from WidgetConfig.
 */
package top.cyvatia.weather.ui.widget.forecast.middle

import top.cyvatia.weather.ui.widget.WidgetConfig

class ForecastMiddleWidgetConfig : WidgetConfig()
