/*
 * Holds the tall clock's options for one widget, both false by default.
 */
package top.cyvatia.weather.ui.widget.clock.tall

import top.cyvatia.weather.ui.widget.WidgetConfig

class TallClockWidgetConfig : WidgetConfig() {
    var darkBackground: Boolean? = false
    var lunar: Boolean? = false
}
