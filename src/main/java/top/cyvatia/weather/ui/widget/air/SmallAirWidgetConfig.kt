/*
 * Per-widget settings for the small air widget; every field comes from WidgetConfig.
 */
package top.cyvatia.weather.ui.widget.air

import top.cyvatia.weather.ui.widget.WidgetConfig

class SmallAirWidgetConfig : WidgetConfig()
