package top.cyvatia.weather.ui.view.background

import android.content.Context
import android.graphics.Canvas

/**
 * Draws one kind of weather over the sky of WeatherBackgroundView.
 */
abstract class BaseDrawer(protected val context: Context, protected val isNight: Boolean) {

    /**
     * Draws the weather layer with the given opacity (0 to 1); returns true when it drew.
     */
    abstract fun drawWeather(canvas: Canvas, alpha: Float): Boolean
}
