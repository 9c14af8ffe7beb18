/*
 * Draws a gauge: a fixed track arc, a coloured arc whose length follows progress, and text in the
 * centre. Each setter stores its value and calls invalidate. onDraw works out the square again
 * from the current size and padding on every pass, so nothing depends on the order in which the
 * setters are called.
 */
package top.cyvatia.weather.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min
import top.cyvatia.weather.R
import top.prinetec.base.util.ViewUtil

/**
 * @Description   空气质量详情的圆弧进度：灰色底弧上按 progress / 500 画出彩色弧，中间写 text
 */
class ArcProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    // 当前值，负数按 0 画
    var progress: Int = 0
        set(value) {
            field = max(0, value)
            invalidate()
        }

    // 进度弧颜色
    var progressColor: Int = ViewUtil.toResColor(R.color.colorAccent)
        set(value) {
            field = value
            invalidate()
        }

    // 中间文字
    var text: String? = null
        set(value) {
            field = value
            invalidate()
        }

    // 弧宽
    private val stroke: Float = ViewUtil.px(10)

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = stroke
        color = ViewUtil.toResColor(R.color.colorTextLevel2)
        // alpha is set after color because setColor also replaces the alpha.
        alpha = 0x40
    }

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = stroke
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = ViewUtil.toResColor(R.color.colorTextLevel1)
    }

    /**
     * Reused on every draw, so onDraw allocates nothing for the bounds.
     */
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        // The stroke is centred on the arc's path, so taking one stroke width off keeps it inside
        // the content. For example, width 300, height 240, no padding and stroke 10 give size 230
        // and a rect from (35, 5) to (265, 235).
        val size = min(contentWidth, contentHeight) - stroke
        if (size <= 0) return
        val left = paddingLeft + (contentWidth - size) / 2
        val top = paddingTop + (contentHeight - size) / 2
        rect.set(left, top, left + size, top + size)

        // 底弧从左下 135° 起顺时针 270°，开口朝下
        canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE, false, trackPaint)
        // progress is divided by a Float, so the ratio is not truncated: 150 gives 0.3 of 270, an
        // 81-degree arc, and anything from 500 up fills the whole track.
        val sweep = min(progress / MAX_VALUE, 1f) * SWEEP_ANGLE
        if (sweep > 0) {
            arcPaint.color = progressColor
            canvas.drawArc(rect, START_ANGLE, sweep, false, arcPaint)
        }

        text?.let {
            // Text size follows the arc: a 230-pixel square gives a text size of 57.5.
            textPaint.textSize = size / 4
            // 文字垂直居中于圆心
            val baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(it, rect.centerX(), baseline, textPaint)
        }
    }

    companion object {
        // 满刻度，与 AqiLineView 一样取 500
        private const val MAX_VALUE = 500f
        private const val START_ANGLE = 135f
        private const val SWEEP_ANGLE = 270f
    }
}
