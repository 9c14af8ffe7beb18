/*
 * Lets a RecyclerView sit inside a ViewPager2 and a SwipeRefreshLayout without either ancestor
 * taking its gestures. Whether any ancestor is a ViewPager2 is checked on attach. Only then does
 * dispatchTouchEvent claim the gesture on down, find the nearest ViewPager2 and
 * SwipeRefreshLayout, and decide on each move who may intercept. The refresh layout's enabled
 * state is saved on down, switched off during horizontal drags, and restored on up or cancel.
 */
package top.prinetec.base.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 兼容SwipeRefreshLayout及ViewPager2嵌套滑动的RecyclerView
 */
@Suppress("unused")
class HoriPageRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

  private var viewPager: ViewPager2? = null
  private var refreshLayout: SwipeRefreshLayout? = null
  private var refreshLayoutEnabled = false
  /**
   * Set only in onAttachedToWindow; while it is false, every event goes straight to RecyclerView.
   */
  private var inViewPager = false

  /**
   * 唯一的事件处理方法
   */
  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    if (inViewPager && ev != null) {
      when (ev.action) {
        MotionEvent.ACTION_DOWN -> {
          startX = ev.x
          startY = ev.y
          lastX = ev.x
          parent.requestDisallowInterceptTouchEvent(true)
          viewPager = getViewPager()
          viewPager?.requestDisallowInterceptTouchEvent(true)
          refreshLayout = getRefreshLayout()
          // If no refresh layout is found, the saved value defaults to true, and the up branch
          // writes it to nothing.
          refreshLayoutEnabled = refreshLayout?.isEnabled ?: true
        }

        MotionEvent.ACTION_MOVE -> {
          val disX = abs(ev.x - startX)
          val disY = abs(ev.y - startY)
          // On a horizontal-dominant move, the refresh layout is switched off so it cannot start a
          // pull, and both ancestors are kept from intercepting.
          if (disX > disY) {
            refreshLayout?.isEnabled = false
            parent.requestDisallowInterceptTouchEvent(true)
            viewPager?.requestDisallowInterceptTouchEvent(true)
          } else {
            // 未滑动到顶部则不让刷新组件接管事件
            val canScrollVertically = canScrollVertically((startY - ev.y).toInt())
            // e.g. a finger moved 40 px down gives canScrollVertically(-40), which asks whether
            // the list can still scroll toward its top; at the top this is false, so the parent
            // may intercept.
            parent.requestDisallowInterceptTouchEvent(canScrollVertically)
          }
          lastX = ev.x
        }

        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
          parent.requestDisallowInterceptTouchEvent(false)
          // Restores the state saved on down, undoing the disable applied during horizontal moves.
          refreshLayout?.isEnabled = refreshLayoutEnabled
          // 清空状态
          viewPager = null
          refreshLayout = null
        }
        else -> {}
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  private var startX = 0f
  private var startY = 0f
  private var lastX = 0f

  /**
   * 获取父容器的ViewPager2
   * 解决嵌套ViewPager2时的滑动冲突
   */
  private fun getViewPager(): ViewPager2? {
    // Walks up from the direct parent, stops at the first ViewPager2, and returns null if it
    // reaches the root first.
    var parent: ViewParent? = parent
    while (parent != null && parent !is ViewPager2) {
      parent = parent.parent
      if (parent is ViewPager2) {
        break
      }
    }
    return if (parent is ViewPager2) {
      parent
    } else {
      null
    }
  }

  /**
   * 获取父容器的SwipeRefreshLayout
   * 解决嵌套RecyclerView时的滑动冲突
   */
  private fun getRefreshLayout(): SwipeRefreshLayout? {
    // Same walk, stopping at the first SwipeRefreshLayout ancestor.
    var parent: ViewParent? = parent
    while (parent != null && parent !is SwipeRefreshLayout) {
      parent = parent.parent
      if (parent is SwipeRefreshLayout) {
        break
      }
    }
    return if (parent is SwipeRefreshLayout) {
      parent
    } else {
      null
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    inViewPager = getViewPager() != null
  }
}
