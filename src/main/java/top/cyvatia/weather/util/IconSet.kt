/*
 * Pairs a drawable resource for the simple icon with a color icon id.
 */
package top.cyvatia.weather.util

import androidx.annotation.DrawableRes

internal class IconSet(@DrawableRes val simpleIcon: Int, val colorIcon: Int)
