/*
 * A plain View with two fixed colours, orange for the chosen state and grey for the normal state,
 * parsed from hex strings in its companion; measuring and drawing defer entirely to View.
 */
package top.cyvatia.weather.base.view.banner

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import top.cyvatia.weather.util.ViewUtil

/**
 * 指示器
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    /**
     * Parsed once when the class is first used, so every instance shares the same two colour
     * values.
     */
    companion object {
        // 橙色
        private val COLOR_CHOSEN = ViewUtil.parseColor("#ff9100")

        /**
         * Grey for dots in the normal, unchosen state.
         */
        private val COLOR_NORMAL = ViewUtil.parseColor("#bdbdbd")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    fun bindViewPager(viewPager: ViewPager2) {

    }
}
