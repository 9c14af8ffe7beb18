/*
 * Draws a round-capped 270 degree arc in a square centered in the content area, and asks for
 * another frame after each draw while shown. The start angle comes from the uptime clock, not from
 * a frame count, so dropped frames do not slow the turn.
 */
package top.prinetec.base.view.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import kotlin.math.min
import top.prinetec.base.util.ViewUtil

/**
 * A spinner: a three-quarter arc that turns once a second while the view is shown.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.GRAY
    }

    private val arcRect = RectF()

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps 32 dp unless the parent fixes a size or allows less; for example, an
        // AT_MOST of 20 px gives 20.
        val defaultSize = ViewUtil.px(DEFAULT_SIZE_DP).toInt()
        setMeasuredDimension(
            resolveSize(defaultSize, widthMeasureSpec),
            resolveSize(defaultSize, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val size = min(contentWidth, contentHeight).toFloat()
        if (size <= 0f) return
        val stroke = size / 10f
        paint.strokeWidth = stroke
        // The stroke is a tenth of the side, and the box is inset by half of it so the stroke
        // stays inside the square: a 64 px side gives a 6.4 px stroke and a box from 3.2 to 60.8.
        val left = paddingLeft + (contentWidth - size) / 2f + stroke / 2f
        val top = paddingTop + (contentHeight - size) / 2f + stroke / 2f
        arcRect.set(left, top, left + size - stroke, top + size - stroke)
        // At uptime 2250 ms the remainder is 250, which gives a start angle of 90 degrees.
        val start = (SystemClock.uptimeMillis() % ROUND_MILLIS) * 360f / ROUND_MILLIS
        canvas.drawArc(arcRect, start, SWEEP, false, paint)
        // Once the view is not shown, no further frame is requested.
        if (isShown) postInvalidateOnAnimation()
    }

    private companion object {
        const val DEFAULT_SIZE_DP = 32
        const val ROUND_MILLIS = 1000L
        const val SWEEP = 270f
    }
}
