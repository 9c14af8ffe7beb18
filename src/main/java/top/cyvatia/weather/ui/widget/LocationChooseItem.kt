/*
 * A location that a configure screen can choose, with its label.
 */
package top.cyvatia.weather.ui.widget

data class LocationChooseItem(val locationId: Int, val showName: String)
