/*
 * Per-widget setting of the chosen location and its refresh time.
 */
package top.cyvatia.weather.ui.widget

open class WidgetConfig {
    var locationId: Int? = null
    var lastUpdateTime: Long? = null
}
