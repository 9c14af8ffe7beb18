/*
 * Stored record of when the last full widget update ran.
 */
package top.cyvatia.weather.ui.widget

class WidgetCacheWrapper {
    var lastUpdateTime: Long? = 0L
}
