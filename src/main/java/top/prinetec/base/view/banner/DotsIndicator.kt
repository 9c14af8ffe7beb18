/*
 * Declares a View holding a chosen colour and a normal colour, plus a bindViewPager method that
 * accepts a ViewPager2. Measuring and drawing go straight to View.
 */
package top.prinetec.base.view.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  View(context, attrs, defStyleAttr) {
  companion object {
    /**
     * Both colours are parsed from hex once, when the companion is initialised, not on each draw.
     */
    private val COLOR_CHOSEN = Color.parseColor("#ff9100")
    private val COLOR_NORMAL = Color.parseColor("#bdbdbd")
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
