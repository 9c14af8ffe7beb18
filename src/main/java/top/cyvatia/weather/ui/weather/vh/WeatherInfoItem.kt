/*
 * Holds one info tile: an image as a resource or a URL, a title, a value and its grid span.
 */
package top.cyvatia.weather.ui.weather.vh

import androidx.annotation.DrawableRes

data class WeatherInfoItem (
    @DrawableRes val imageRes: Int?,
    val imageUrl: String?,
    val title: String,
    val value: String,
    val spanSize: Int
)
