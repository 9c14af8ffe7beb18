/*
 * Setting drawerType picks a WeatherEnum entry and a drawer, then animateTo blends the colours of
 * sky towards that entry's gradient. Each frame replaces colors and redraws. An animation that
 * finishes without being cancelled snaps to the target. The host must forward onResume and
 * onPause.
 */
package top.cyvatia.weather.ui.view.background

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import top.cyvatia.weather.ui.view.background.drawer.UnknownDrawer
import top.cyvatia.weather.util.WeatherEnum

/**
 * The sky behind the weather pages: a gradient in the colours of the shown weather, which moves
 * to the colours of a new `drawerType` (a WeatherEnum.layerType) over a short animation. Once the
 * colours settle, the bottom colour is reported to the listener of setOnColorChanged.
 */
class WeatherBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The view's own copy; later steps assign new arrays to colors instead of writing into this
     * one.
     */
    private var colors: IntArray = WeatherEnum.UNKNOWN.backgroundColor.copyOf()
    private val sky = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
    private var drawer: BaseDrawer? = null
    private var animator: ValueAnimator? = null
    private var onColorChanged: ((Int) -> Unit)? = null

    var drawerType: Int = 0
        set(value) {
            // Repeating the current value does nothing. Since the field starts at 0, assigning 0
            // first leaves drawer null and keeps the starting colours.
            if (field == value) return
            field = value
            // A layerType with no matching entry falls back to UNKNOWN. Only the entry's day flag
            // reaches the drawer, which is always an UnknownDrawer.
            val weather = WeatherEnum.values().firstOrNull { it.layerType == value } ?: WeatherEnum.UNKNOWN
            drawer = UnknownDrawer(context, !weather.isDay)
            animateTo(weather.backgroundColor)
        }

    fun setOnColorChanged(callback: (Int) -> Unit) {
        onColorChanged = callback
    }

    fun onResume() {
        animator?.resume()
    }

    fun onPause() {
        animator?.pause()
    }

    private fun animateTo(target: IntArray) {
        // Cancelling the running animation first makes its end listener skip the final snap and
        // callback, so only the newest target is reported.
        animator?.cancel()
        // Starting from the current, possibly half-blended colours lets a new weather continue
        // from where the last animation stopped.
        val from = colors.copyOf()
        // Arrays of another length have no colour to start from, so they start at their target.
        val start = if (from.size == target.size) from else target
        val evaluator = ArgbEvaluator()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_MILLIS
            addUpdateListener { anim ->
                val fraction = anim.animatedValue as Float
                // ArgbEvaluator blends each channel separately; at fraction 0.5, each pair lands
                // on its per-channel midpoint.
                colors = IntArray(target.size) { evaluator.evaluate(fraction, start[it], target[it]) as Int }
                sky.colors = colors
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                private var canceled = false

                override fun onAnimationCancel(animation: Animator) {
                    // ValueAnimator.cancel calls onAnimationEnd right after onAnimationCancel, so
                    // this flag is what tells a cancel apart from a finish.
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (canceled) return
                    colors = target.copyOf()
                    sky.colors = colors
                    invalidate()
                    // target must not be empty, or last throws NoSuchElementException.
                    onColorChanged?.invoke(colors.last())
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        sky.setBounds(0, 0, width, height)
        sky.draw(canvas)
        drawer?.drawWeather(canvas, 1f)
    }

    override fun onDetachedFromWindow() {
        // Cancelling here goes through the cancel flag, so a detached view never reports a colour.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val ANIMATION_MILLIS = 800L
    }
}
