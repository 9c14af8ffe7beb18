/*
 * Draws a horizontal bar with a fixed seven-stop colour gradient and a ring that marks value on a
 * 0–500 scale. When the parent gives an upper limit, onMeasure picks a height just tall enough for
 * the ring. onDraw insets the line ends from the padding, reuses the gradient shader while those
 * coordinates stay the same, and places the ring in proportion along the line. Setting value
 * clamps negatives to zero and requests a redraw.
 */
package top.cyvatia.weather.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min
import top.cyvatia.weather.R
import top.prinetec.base.util.ViewUtil

/**
 * @Description   描述某个空气质量数值的水平条
 */
class AqiLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    // aqi value
    var value: Int = 0
        set(value) {
            // -20 becomes 0. Values above 500 are kept, but the ring stops at the line end.
            field = max(0, value)
            invalidate()
        }

    // 渐变颜色的线
    private lateinit var linePaint: Paint

    // 终点的圆点
    private lateinit var dotPaint: Paint

    // 线高度
    private var lineHeight: Float = ViewUtil.px(10)

    // 离端点距离
    private val innerWidth: Float = 1f

    // 线宽
    private var stroke: Float = ViewUtil.px(2)

    // 最小渲染高度
    private val minHeight: Float
        get() = paddingTop + paddingBottom + outerRadius * 2 + stroke + innerWidth * 2

    // 圆点的外环半径
    private val outerRadius
        get() = lineHeight / 2 + stroke / 2

    // 上次起点
    private var lastStart: Float = 0F

    // 上次终点
    private var lastEnd: Float = 0F

    // 上次中点
    private var lastHalf: Float = 0F

    /**
     * Cached gradient, rebuilt in onDraw only when start, half or end changes.
     */
    private var shader: Shader? = null

    init {
        // This works only because lineHeight, stroke and innerWidth are declared above this block,
        // so their initializers have already run.
        initView()
    }

    private fun initView() {
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            strokeWidth = lineHeight
        }
        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // The ring is innerWidth wider on each side than stroke. With stroke 2 it is 4 wide.
            strokeWidth = stroke + innerWidth * 2
            color = ViewUtil.toResColor(R.color.colorCardBackground2)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Width fills whatever the parent offers, except when unconstrained.
        val w = if (widthMode == MeasureSpec.UNSPECIFIED) suggestedMinimumWidth else widthSize
        // With no padding, lineHeight 10 and stroke 2: outerRadius is 6 and minHeight is 12+2+2 =
        // 16. An AT_MOST limit of 40 then gives 16, and a limit of 12 gives 12. EXACTLY uses the
        // given size.
        val h = if (heightMode == MeasureSpec.AT_MOST) {
            min(heightSize, minHeight.toInt())
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            suggestedMinimumHeight
        } else heightSize
        setMeasuredDimension(w, h)
    }

    /**
     * The line ends are inset by outerRadius plus half the ring's stroke, so the dot at 0 or 500
     * stays inside the view.
     */
    override fun onDraw(canvas: Canvas?) = canvas?.let {
        // 线起始x
        val start: Float = paddingLeft + outerRadius + dotPaint.strokeWidth / 2
        // 中点y，即水平中点
        val half: Float = paddingTop + ((height - paddingTop - paddingBottom) / 2).toFloat()
        // 线终点
        val end: Float = width - paddingRight - outerRadius - dotPaint.strokeWidth / 2

        // A new shader is needed whenever the line coordinates move, because LinearGradient bakes
        // in its endpoints.
        if (start != lastStart || half != lastHalf || end != lastEnd || shader == null) {
            shader = LinearGradient(start, half, end, half,
                    colorArray,
                    position,
                    Shader.TileMode.CLAMP)
            lastStart = start
            lastEnd = end
            lastHalf = half
        }
        val showWidth = end - start
        // With start 10 and end 210, value 250 puts the ring at 10+0.5*200 = 110. Value 600 is
        // capped at 210.
        val point = start + min(value / 500f, 1f) * showWidth

        linePaint.shader = shader
        // 画线
        canvas.drawLine(start, half, end, half, linePaint)
        // 画小圆点圈
        canvas.drawCircle(point, half, outerRadius, dotPaint)

        super.onDraw(canvas)
    } ?: Unit

    companion object {
        private val COLOR_LEVEL_0 = ViewUtil.parseColor("#59C366")

        private val COLOR_LEVEL_1 = ViewUtil.parseColor("#90CE53")

        private val COLOR_LEVEL_2 = ViewUtil.parseColor("#F4CC43")

        private val COLOR_LEVEL_3 = ViewUtil.parseColor("#F49E37")

        private val COLOR_LEVEL_4 = ViewUtil.parseColor("#EB4760")

        private val COLOR_LEVEL_5 = ViewUtil.parseColor("#912EBB")

        private val COLOR_LEVEL_6 = ViewUtil.parseColor("#6E2930")

        private val colorArray = intArrayOf(
                COLOR_LEVEL_0,
                COLOR_LEVEL_1,
                COLOR_LEVEL_2,
                COLOR_LEVEL_3,
                COLOR_LEVEL_4,
                COLOR_LEVEL_5,
                COLOR_LEVEL_6)
        /**
         * Stops are fractions of the line, so on the 0–500 scale the colours sit at 0, 50, 100,
         * 150, 200, 300 and 500.
         */
        private val position = floatArrayOf(0F, 0.1F, 0.2F, 0.3F, 0.4F, 0.6F, 1F)
    }
}
