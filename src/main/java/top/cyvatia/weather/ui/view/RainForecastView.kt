/*
 * Draws a minute-by-minute precipitation chart. Each entry of intensityArray becomes a vertical
 * bar whose height is scaled against maxVal. The bars stand on a baseline that leaves a strip at
 * the bottom for time labels. Assigning intensityArray or intervalMinutes triggers a redraw, and
 * onDraw redoes everything each time: the reference lines first, then the gradient bars, then a
 * label and tick every intervalMinutes entries, timed from the moment of drawing.
 */
package top.cyvatia.weather.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

import top.cyvatia.weather.R
import top.prinetec.base.util.logE
import top.prinetec.base.util.parseColor
import top.prinetec.base.util.px
import top.prinetec.base.util.toResString

private const val TAG = "RainForecastView"

class RainForecastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var updateTime = System.currentTimeMillis()
    /**
     * Formats label times as 24-hour hours and minutes in the device's default locale.
     */
    private val dataFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val minHeight = px(64)
    private val dotLen = px(2)
    private val lineStroke = 1f

    private val textSize = px(14)

    private val rainLineStroke = px(3.5f)
    private val bottomPad = px(1.5f)
    private val timeLineHeight = px(4)

    /**
     * These intensity thresholds are drawn as dotted guide lines; maxVal maps to the top of the
     * chart, so medium sits at about a third of the chart height and heavy at about two thirds.
     */
    private val mediumVal = 0.167f
    private val heavyVal = 0.334f
    private val maxVal = 0.500f
    /**
     * Each entry is treated as one minute: its index is both its bar slot and its label offset in
     * minutes. Assigning a value redraws the view.
     */
    var intensityArray: FloatArray? = null
        set(value) {
            field = convertIntensity(value)
            invalidate()
        }

    /**
     * Spacing, in entries, between time labels; it must be positive, because onDraw passes it to a
     * Kotlin step, which rejects zero and negative values.
     */
    var intervalMinutes = 15
        set(value) {
            field = value
            invalidate()
        }

    private val mainTextColor: Int = context.resources.getColor(R.color.colorTextWhiteLevel1)
    private val secondTextColor: Int = context.resources.getColor(R.color.colorTextWhiteLevel2)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).run {
        strokeWidth = lineStroke
        color = mainTextColor
        this
    }

    private val dottedLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).run {
        color = secondTextColor
        strokeWidth = lineStroke
        pathEffect = DashPathEffect(floatArrayOf(dotLen, dotLen), 0f)
        style = Paint.Style.STROKE
        this
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).run {
        textSize = this@RainForecastView.textSize
        this
    }

    private val rainLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).run {
        strokeWidth = rainLineStroke
        strokeCap = Paint.Cap.ROUND
        this
    }

    private var shader		: Shader? = null

    private val now = toResString(R.string.now)

    init {
        // 禁用硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        initView()
    }

    private fun initView() {
    }

    /**
     * For height, AT_MOST is capped at minHeight (64dp), UNSPECIFIED falls back to the suggested
     * minimum, and EXACTLY takes the spec as is. Width follows the spec unless it is unspecified.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = heightSpecSize
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            heightSize = min(heightSpecSize, minHeight.toInt())
        } else if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
            heightSize = suggestedMinimumHeight
        }
        setMeasuredDimension(
            if (widthSpecMode == MeasureSpec.UNSPECIFIED) suggestedMinimumWidth else widthSpecSize,
            heightSize
        )
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return

        // 文字高度，也用于填充下边距
        val textHeight = textPaint.fontMetrics.let {
            it.bottom - it.top
        }

        // 下划实线
        val bottomLineY = height - textHeight
        canvas.drawLine(0f, bottomLineY, width.toFloat(), bottomLineY, linePaint)

        // 上下虚线
        canvas.drawLine(0f, 1f, width.toFloat(), 1f, dottedLinePaint)
        // Guide line for mediumVal: its height above the baseline is the chart area times
        // mediumVal / maxVal, so a 60px chart area puts it about 20px up.
        canvas.drawLine(
            0f,
            height - textHeight - (height - textHeight) * (mediumVal / maxVal),
            width.toFloat(),
            height - textHeight - (height - textHeight) * (mediumVal / maxVal),
            dottedLinePaint
        )
        canvas.drawLine(
            0f,
            height - textHeight - (height - textHeight) * (heavyVal / maxVal),
            width.toFloat(),
            height - textHeight - (height - textHeight) * (heavyVal / maxVal),
            dottedLinePaint
        )

        // Nothing to draw without entries (an empty array would divide by zero below).
        if (intensityArray?.isNotEmpty() != true) return

        // This point is only reached with a non-empty array, so minutes is at least 1.
        val minutes = intensityArray?.size ?: 0
        // Having fewer entries than one interval is only logged; the label loop below then has an
        // empty range and draws no labels.
        if (minutes < intervalMinutes) {
            logE(
                TAG,
                "minutes$minutes < intervalMinutes$intervalMinutes"
            )
        }

        // The vertical gradient runs from the baseline (bottom colour) to y = 0 (top colour), so a
        // bar's colour depends on how high it reaches, not on its index.
        shader = LinearGradient(0f, bottomLineY, 0f, 0f, COLOR_LINE_BOT, COLOR_LINE_TOP, Shader.TileMode.CLAMP)
        rainLinePaint.shader = shader
        // Integer division: a width of 1000 with 120 entries gives 8px slots, which cover 960px
        // and leave the rest empty on the right.
        val perWidth = width / minutes
        // Zero and negative entries get no bar.
        intensityArray?.forEachIndexed { index, intensity ->
            if (intensity - 0f < 1e-10) return@forEachIndexed

            // Scales so that maxVal reaches y = 0; for example, 0.25 with a 60px chart gives a
            // 30px bar.
            val rainIntensity = (intensity / maxVal) * bottomLineY
            // Bars start bottomPad above the baseline, so any bar no taller than that pad is
            // dropped rather than drawn downward.
            if (rainIntensity - bottomPad < 1e-10) return@forEachIndexed

            // Shifts the bar right by half its stroke so its left edge sits at the slot start and
            // the first bar is not cut off at x = 0.
            val lineStart = perWidth * index + rainLineStroke / 2

            canvas.drawLine(lineStart, bottomLineY - bottomPad, lineStart, bottomLineY - rainIntensity, rainLinePaint)
        }

        // Places the text baseline so that the font's bottom extent touches the view's bottom
        // edge.
        var textY = height - textPaint.fontMetrics.bottom

        // Label times are relative to the moment of drawing, not to when the data was set.
        updateTime = System.currentTimeMillis()
        // With 120 entries and an interval of 15, i runs 0, 15, ..., 105. The first label is the
        // now string in the main colour; the rest are clock times i minutes ahead in the secondary
        // colour. Each label gets a short tick up from the baseline at width * i / minutes.
        for (i in 0 ..(minutes - intervalMinutes) step intervalMinutes) {
            textPaint.color = if (i == 0) mainTextColor else secondTextColor

            val pointX = width * (i.toFloat() / minutes)
            canvas.drawText(
                if (i == 0) now else formatTime(updateTime + i * 1000 * 60),
                pointX, textY, textPaint
            )
            canvas.drawLine(pointX, bottomLineY, pointX, bottomLineY - timeLineHeight, linePaint)
        }
    }

    private fun formatTime(timeInMills: Long): String {
        return dataFormat.format(Date(timeInMills))
    }

    /**
     * Returns the given array unchanged; null stays null.
     */
    private fun convertIntensity(intensity: FloatArray?): FloatArray? {
        intensity ?: return null
        return intensity
    }

    companion object {
        private val COLOR_LINE_TOP = "#607CA5".parseColor()
        private val COLOR_LINE_BOT = "#B7E8F5".parseColor()
    }

}
