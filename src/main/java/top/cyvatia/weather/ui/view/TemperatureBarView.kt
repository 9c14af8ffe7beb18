/*
 * Draws a horizontal temperature bar: a grey track for the overall min-max span, a coloured
 * segment for the left-right range inside it, and an optional white dot for the current value.
 * setValues stores the five values and requests a redraw. onDraw maps each value linearly onto the
 * padded track width, and draws nothing when a required value is missing or the range leaves the
 * span. calLinear builds the segment's temperature gradient and reuses it while the width, min and
 * max stay the same.
 */
package top.cyvatia.weather.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min

import top.prinetec.base.util.parseColor
import top.prinetec.base.util.px

class TemperatureBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {
    /**
     * All of these are null until setValues is called; onDraw draws nothing while any of the first
     * four is null.
     */
    private var minValue	: Float? = null
    private var maxValue	: Float? = null
    private var leftValue	: Float? = null
    private var rightValue	: Float? = null
    private var curValue	: Float? = null

    /**
     * Cache key and cached gradient for calLinear; the gradient is rebuilt only when one of the
     * three keys changes or the cache is empty.
     */
    var lastWidth	: Int? = null
    var lastMinValue: Float? = null
    var lastMaxValue: Float? = null
    var shader		: LinearGradient? = null
    private val outerLinePaint: Paint
    private val innerLinePaint: Paint
    private val innerDotPaint	: Paint

    /**
     * The track paint is built with outerStroke; assigning this property replaces that width and
     * redraws.
     */
    var outerLineStroke	: Float = px(3)
        set(value) {
            field = value
            outerLinePaint.strokeWidth = value
            invalidate()
        }

    private val path = Path()
    init {
        outerLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).run {
            color = bgColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = outerStroke
            this
        }

        innerLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).run {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = innerStroke
            this
        }

        innerDotPaint = Paint(Paint.ANTI_ALIAS_FLAG).run {
            style = Paint.Style.FILL
            color = Color.WHITE
            this
        }
    }

    /**
     * For height, AT_MOST is capped at minHeight (5dp), UNSPECIFIED uses the suggested minimum,
     * and EXACTLY keeps the spec. Width follows the spec unless it is unspecified.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val height = if (heightMode == MeasureSpec.AT_MOST) {
            min(heightSize, minHeight.toInt())
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            suggestedMinimumHeight
        } else heightSize

        setMeasuredDimension(
            if (widthMode == MeasureSpec.UNSPECIFIED) suggestedMinimumWidth else widthSize,
            height
        )
    }
    /**
     * current may be null, in which case no dot is drawn and no clip is applied.
     */
    fun setValues(min: Float, max: Float, left: Float, right: Float, current: Float? = null) {
        minValue = min
        maxValue = max
        leftValue = left
        rightValue = right
        curValue = current

        invalidate()
    }

    /**
     * The cache key is the unclamped min and max, so two inputs that clamp to the same degrees
     * still cause a rebuild.
     */
    private fun calLinear(width: Int, oMin: Float, oMax: Float): LinearGradient {
        lastWidth?.let {
            if (width == it && oMin == lastMinValue && oMax == lastMaxValue) {
                shader ?: return@let

                return shader as LinearGradient
            }
        }

        lastWidth = width
        lastMinValue = oMin
        lastMaxValue = oMax
        // Clamps both ends to the gradient's span of -60 to 44 degrees.
        val min = max(min(oMin, linearMaxDegree), linearMinDegree)
        val max = max(min(oMax, linearMaxDegree), linearMinDegree)

        // 解决当最大最小值相等时，视图宽度为0的情况
        val endVal = if (max - min < 1f) min + 1f else max
        // Pixels per degree across the whole view width, not the padded track. For width 300, min
        // 10 and max 30 this is 15, so the gradient starts at -(10 + 60) * 15 = -1050 and ends at
        // 300 + (45 - 30) * 15 = 525. Its 1575px span covers 105 degrees, which puts 10 degrees at
        // x = 0 and 30 degrees at x = 300. The stops at 0.571, 0.667, 0.762 and 0.857 mark 0, 10,
        // 20 and 30 degrees.
        val sizePerDegree = width / (endVal - min)

        // 色标位置按 -60 到 45 度的区间换算
        return LinearGradient(
            (min - linearMinDegree) * sizePerDegree * -1,
            0f,
            width.toFloat() + ((linearMaxDegree + 1) - endVal) * sizePerDegree,
            0f,
            colorArray,
            floatArrayOf(0f, 0.5714286f, 0.6666667f, 0.7619048f, 0.85714287f, 1f),
            Shader.TileMode.CLAMP
        ).also { shader = it }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        // Vertical middle of the padded area.
        val centerY = (height - paddingTop - paddingBottom)/2f + paddingTop

        // Insets the track by 2dp inside the padding on each side.
        val margin = px(2)
        val startX = paddingLeft + margin
        val endX = width - paddingRight - margin
        val totalWidth = width - paddingLeft - paddingRight - margin * 2
        canvas.apply {
            val lowVal = minValue ?: return
            val highVal = maxValue ?: return
            val inLow = leftValue ?: return
            val inHigh = rightValue ?: return

            val totalVal = highVal - lowVal
            // A range that extends past the overall span draws nothing at all, not even the track.
            if (inLow < lowVal) return
            if (inHigh > highVal) return

            innerLinePaint.shader = calLinear(width, lowVal, highVal)
            // Computed even without a current value (then from 0), but it is only used when a
            // current value is set.
            val posX = totalWidth*((curValue ?: 0f) - lowVal) / totalVal + startX
            curValue?.let {
                // Clips out a circle of outerDotRadius around the dot. The view rectangle plus the
                // circle under EVEN_ODD leaves the circle as a hole, so the track and range line
                // show a gap around the dot. This save() pairs with the restore() before the dot
                // is drawn.
                if (totalVal <= 0) return@let

                save()
                path.reset()
                path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                path.addCircle(posX, centerY, outerDotRadius, Path.Direction.CW)
                path.fillType = Path.FillType.EVEN_ODD
                canvas.clipPath(path)
            }

            drawLine(
                startX, centerY,
                endX, centerY,
                outerLinePaint
            )


            // A zero or negative span would divide by zero in the mappings below, so only the
            // track is drawn then. No clip is left open at this return, since the clip is only set
            // when the span is positive.
            if (totalVal <= 0) return@apply

            // With totalWidth 200, a span of 0 to 20 and a range of 5 to 15, the segment runs from
            // startX + 50 to startX + 150.
            val leftX = totalWidth*(inLow - lowVal) / totalVal + startX
            val rightX = totalWidth*(inHigh - lowVal) / totalVal + startX

            // A range with zero or negative width is not drawn; the dot still is.
            if (leftX < rightX) drawLine(
                leftX, centerY,
                rightX, centerY,
                innerLinePaint
            )

            // restore() lifts the clip so the dot, whose radius is half the range line's stroke,
            // is drawn in full inside the hole.
            curValue?.let {
                restore()
                drawCircle(posX, centerY, innerDotRadius, innerDotPaint)
            }
        }
    }

    companion object {
        private const val MIN_TEM	= 273
        private const val linearMaxDegree = 44f
        /**
         * -60 degrees; together with linearMaxDegree these are the clamp bounds used in calLinear.
         */
        private const val linearMinDegree = linearMaxDegree - 104f

        private val startColor	= "#4946AE".parseColor()
        private val endColor= "#6FC9E8".parseColor()
        private val bgColor	= "#40606060".parseColor()

        private val m60Color = "#4946AE".parseColor()
        private val zeroColor = "#6FC9E8".parseColor()
        private val p10Color = "#79D0CD".parseColor()
        private val p20Color = "#F0CC44".parseColor()
        private val p30Color = "#F37F31".parseColor()
        private val p45Color = "#F2523A".parseColor()
        /**
         * The order matches calLinear's stop positions: -60, 0, 10, 20, 30 and 45 degrees.
         */
        private val colorArray: IntArray = intArrayOf(m60Color, zeroColor, p10Color, p20Color, p30Color, p45Color)

        private val minHeight = px(5)
        private val outerStroke = px(4.5f)
        private val innerStroke = px(5f)
        private val outerDotRadius = px(5f)
        private val innerDotRadius = innerStroke/2
        private val horiPadding = px(2)
    }
}
