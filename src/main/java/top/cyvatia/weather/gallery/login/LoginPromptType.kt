/*
 * Lists two login prompt kinds; the constants carry only their names and order.
 */
package top.cyvatia.weather.gallery.login

enum class LoginPromptType {
    SYNC_LOCATION,
    WEATHER_GALLERY,
}
