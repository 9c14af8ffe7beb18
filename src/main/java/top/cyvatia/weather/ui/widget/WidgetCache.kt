/*
 * Holds the stored widget configs for one widget, keyed by widget id.
 */
package top.cyvatia.weather.ui.widget

class WidgetCache<T : WidgetConfig> {
    var identity: String? = null
    var map: MutableMap<Int, T>? = null
}
