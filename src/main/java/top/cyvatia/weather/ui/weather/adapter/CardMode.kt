/*
 * Tells whether cards are built for a saved location page or a search preview.
 */
package top.cyvatia.weather.ui.weather.adapter

enum class CardMode {
    NORMAL, PREVIEW
}
