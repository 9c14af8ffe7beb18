/*
 * Wraps a ViewPager2 in a FrameLayout and adds an "n/total" page counter and optional rounded
 * corners. Page selections drive the counter, which is shown on each selection and hidden by a
 * delayed runnable. The newData flag, raised by the adapter observer, keeps the counter hidden
 * until page 0 has been selected after a data change. onInterceptTouchEvent decides whether the
 * parent may take a drag. dispatchDraw clips the children to bannerRadius by erasing the corners
 * from an offscreen layer.
 */
package top.prinetec.base.view.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import top.prinetec.base.R
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.ViewUtil
import kotlin.math.abs

@Suppress("MemberVisibilityCanBePrivate")
class BannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Built hidden and placed top-end by initIndicatorText; it is added after the pager, so it draws
   * over the pages.
   */
  private val textIndicator: TextView = TextView(context).initIndicatorText()
  /**
   * Starts true, so after construction or onChanged the next page-0 selection only clears the flag
   * and shows no counter.
   */
  private var newData = true
  private var showTextIndicator = true

  private val bannerCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      super.onPageSelected(position)
      if (!newData) {
        // e.g. selecting index 2 of 5 items shows "3/5" and restarts the six-second hide.
        if (CommonUtil.moreThan(adapter?.itemCount, 1) && showTextIndicator) {
          textIndicator.text = genIndicatorText(position)
          ViewUtil.visible(textIndicator)
          // An earlier pending hide is removed first, so the counter hides six seconds after the
          // latest selection.
          removeCallbacks(textIndicatorHideRunnable)
          postDelayed(textIndicatorHideRunnable, INTERVAL_SHOW_TEXT_INDICATOR)
        }
      } else if (position == 0) {
        newData = false
      }
    }
  }

  private val dataObserver = object : RecyclerView.AdapterDataObserver() {
    // Only a full onChanged raises newData; range inserts, removals and moves leave it unchanged.
    override fun onChanged() {
      super.onChanged()
      newData = true
    }
  }

  var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    set(newValue) {
      // Reassigning the same adapter returns early, so the observer is never registered twice on
      // it.
      if (newValue == field) {
        return
      }
      field?.unregisterAdapterDataObserver(dataObserver)
      field = newValue
      viewPager.adapter = newValue
      newValue?.registerAdapterDataObserver(dataObserver)
      removeCallbacks(textIndicatorHideRunnable)
    }
  val viewPager: ViewPager2
  var bannerRadius = 0f

  private val textIndicatorHideRunnable: Runnable

  private var mStartX = 0f
  private var mStartY = 0f
  private val mTouchSlop: Int
  private var mIsViewPager2Drag = false

  /**
   * When this is false, or the pager's user input is off, interception falls through to
   * FrameLayout and the parent is never asked to hold off.
   */
  var isIntercept = true


  private val mRoundPaint: Paint
  private val mImagePaint: Paint

  init {
    viewPager = ViewPager2(context)
    viewPager.layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    )
    // Keeps two pages on each side of the current one laid out.
    viewPager.offscreenPageLimit = 2
    viewPager.registerOnPageChangeCallback(bannerCallback)
    viewPager.clipToPadding = false
    addView(viewPager)
    addView(textIndicator)

    attrs?.apply {
      // Read only when inflated with attributes; a banner built in code keeps radius 0 and the
      // counter enabled.
      val ta = context.obtainStyledAttributes(attrs, R.styleable.BannerView)
      bannerRadius =
        ta.getDimension(R.styleable.BannerView_bannerRadius, 0f)
      showTextIndicator = ta.getBoolean(R.styleable.BannerView_showTextIndicator, true)
      ta.recycle()
    }

    textIndicatorHideRunnable = Runnable {
      ViewUtil.gone(textIndicator)
    }
    mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    mRoundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    mRoundPaint.color = Color.WHITE
    mRoundPaint.style = Paint.Style.FILL
    // DST_OUT erases the layer wherever this paint draws, so each filled corner wedge becomes
    // transparent; the white colour only supplies full alpha.
    mRoundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    mImagePaint = Paint()
    mImagePaint.xfermode = null
  }


  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    return if (!viewPager.isUserInputEnabled || !isIntercept) {
      super.onInterceptTouchEvent(event)
    } else {
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          mStartX = event.x
          mStartY = event.y
          // Claims the gesture up front; the move branch decides whether to keep the claim.
          parent.requestDisallowInterceptTouchEvent(true)
        }
        MotionEvent.ACTION_MOVE -> {
          val endX = event.x
          val endY = event.y
          val distanceX = abs(endX - mStartX)
          val distanceY = abs(endY - mStartY)
          // e.g. with an 8 px slop, a move of 20 px across and 5 px down keeps the claim, while 20
          // across and 30 down lets the parent intercept.
          mIsViewPager2Drag = distanceX > mTouchSlop && distanceX > distanceY
          parent.requestDisallowInterceptTouchEvent(mIsViewPager2Drag)
        }
        MotionEvent.ACTION_CANCEL,
        MotionEvent.ACTION_UP -> {
          parent.requestDisallowInterceptTouchEvent(false)
        }
      }
      // Returns the FrameLayout result, so the pager still receives the events; only the parent's
      // interception changes.
      super.onInterceptTouchEvent(event)
    }
  }

  override fun dispatchDraw(canvas: Canvas) {
    // With a radius of 0 or less, the children draw straight onto the canvas and no layer is
    // allocated.
    if (bannerRadius > 0) {
      // draw children into a layer, then cut the four corners out of it
      canvas.saveLayer(
        RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
        mImagePaint,
        Canvas.ALL_SAVE_FLAG
      )
      // Children must be in the layer before the corners are erased, and restore composites the
      // layer only after all four are cut.
      super.dispatchDraw(canvas)
      drawTopLeft(canvas)
      drawTopRight(canvas)
      drawBottomLeft(canvas)
      drawBottomRight(canvas)
      canvas.restore()
    } else {
      super.dispatchDraw(canvas)
    }
  }

  private fun drawTopLeft(canvas: Canvas) {
    // For radius 16, the wedge runs from (0,16) to the corner (0,0), then to (16,0), then back
    // along the arc of the 32×32 box to (0,16), enclosing only the area outside the rounded
    // corner.
    val path = Path()
    path.moveTo(0f, bannerRadius)
    path.lineTo(0f, 0f)
    path.lineTo(bannerRadius, 0f)
    path.arcTo(RectF(0f, 0f, bannerRadius * 2f, bannerRadius * 2f), -90f, -90f)
    path.close()
    canvas.drawPath(path, mRoundPaint)
  }

  private fun drawTopRight(canvas: Canvas) {
    val width = width
    val path = Path()
    // Mirrors the top-left wedge: the arc starts at 0° on the right edge and sweeps back to the
    // top.
    path.moveTo(width - bannerRadius, 0f)
    path.lineTo(width.toFloat(), 0f)
    path.lineTo(width.toFloat(), bannerRadius)
    path.arcTo(
      RectF(width - bannerRadius * 2f, 0f, width.toFloat(), bannerRadius * 2f),
      0f,
      -90f
    )
    path.close()
    canvas.drawPath(path, mRoundPaint)
  }

  private fun drawBottomLeft(canvas: Canvas) {
    val height = height
    val path = Path()
    // The arc starts at 90° on the bottom edge and sweeps to 180° on the left edge.
    path.moveTo(0f, height - bannerRadius)
    path.lineTo(0f, height.toFloat())
    path.lineTo(bannerRadius, height.toFloat())
    path.arcTo(
      RectF(0f, height - bannerRadius * 2f, bannerRadius * 2f, height.toFloat()),
      90f,
      90f
    )
    path.close()
    canvas.drawPath(path, mRoundPaint)
  }

  private fun drawBottomRight(canvas: Canvas) {
    val height = height
    val width = width
    val path = Path()
    // The arc starts at 0° on the right edge and sweeps to 90° on the bottom edge.
    path.moveTo(width - bannerRadius, height.toFloat())
    path.lineTo(width.toFloat(), height.toFloat())
    path.lineTo(width.toFloat(), (height - bannerRadius))
    path.arcTo(
      RectF(
        width - bannerRadius * 2f,
        height - bannerRadius * 2f,
        width.toFloat(),
        height.toFloat()
      ),
      0f,
      90f
    )
    path.close()
    canvas.drawPath(path, mRoundPaint)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Running the hide at once leaves no counter showing, and removeCallbacks drops the queued
    // copy so it cannot fire after detach.
    textIndicatorHideRunnable.run()
    removeCallbacks(textIndicatorHideRunnable)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
  }

  private fun genIndicatorText(position: Int): String? {
    // e.g. position 0 of 4 gives "1/4"; a missing adapter or a count of 0 or 1 gives null.
    adapter?.itemCount?.apply {
      if (this > 1) {
        return "${position + 1}/$this"
      }
    }
    return null
  }
}

private fun TextView.initIndicatorText(): TextView {
  ViewUtil.gone(this)

  includeFontPadding = false
  setPadding(
    ViewUtil.px(8).toInt(),
    ViewUtil.px(6).toInt(),
    ViewUtil.px(8).toInt(),
    ViewUtil.px(6).toInt()
  )
  textSize = 12f
  setTextColor(ViewUtil.toResColor(R.color.colorTextWhite))
  setBackgroundResource(R.drawable.bg_banner_text_indicator)

  // The counter sits in the banner's FrameLayout: top-end by gravity.
  val layoutParams = FrameLayout.LayoutParams(
    FrameLayout.LayoutParams.WRAP_CONTENT,
    FrameLayout.LayoutParams.WRAP_CONTENT,
    Gravity.TOP or Gravity.END
  )
  layoutParams.topMargin = ViewUtil.px(8).toInt()
  layoutParams.marginEnd = ViewUtil.px(12).toInt()
  this.layoutParams = layoutParams

  return this
}

/**
 * Time in milliseconds from the latest page selection to the counter hiding.
 */
private const val INTERVAL_SHOW_TEXT_INDICATOR = 6000L

private const val TAG = "BannerView"
