/*
 * Base card: two cards are the same item when their types match, and content counts as changed
 * unless a subclass overrides it.
 */
package top.cyvatia.weather.ui.weather.vh

import top.cyvatia.weather.data.list.WeatherListType

abstract class WeatherCard : WeatherListType {
    open fun sameItem(other: WeatherCard): Boolean {
        return this.getType() == other.getType()
    }

    open fun sameContent(other: WeatherCard): Boolean {
        return false
    }
}
