/*
 * Wide glance widget settings, adding nothing to the WidgetConfig base.
 */
package top.cyvatia.weather.ui.widget.glance

import top.cyvatia.weather.ui.widget.WidgetConfig

class GlanceWideWidgetConfig : WidgetConfig()
