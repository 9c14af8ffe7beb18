package top.cyvatia.weather.ui.view.background.drawer

import android.content.Context
import android.graphics.Canvas

import top.cyvatia.weather.ui.view.background.BaseDrawer

/**
 * Draws nothing for weather types without a dedicated drawer.
 */
class UnknownDrawer(context: Context, isNight: Boolean) : BaseDrawer(context, isNight) {

    /**
     * Leaves the canvas untouched and returns true for every alpha value.
     */
    override fun drawWeather(canvas: Canvas, alpha: Float): Boolean {

        return true
    }
}
