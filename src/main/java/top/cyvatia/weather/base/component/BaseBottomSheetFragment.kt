/*
 * Shows a bottom sheet dialog that, when built with fullScreen set, uses the full-screen style,
 * stretches its sheet container to the whole window and opens it fully expanded. The display
 * height read in onCreate gates the onStart work, so nothing is resized while that height is zero.
 * onStart works in two stages: it resizes the sheet view at once, then a posted task sets the
 * behavior after the content has a measured height.
 */
package top.cyvatia.weather.base.component

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import top.cyvatia.weather.R
import top.prinetec.base.util.LogUtil

open class BaseBottomSheetFragment(private val fullScreen: Boolean = false) : BottomSheetDialogFragment() {

    /**
     * Display height in pixels, set in onCreate; while it is zero, onStart leaves the sheet alone.
     */
    private var screenHeight = 0
    protected open fun getTAG(): String = "BaseBottomSheetFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().windowManager.defaultDisplay.run {
            screenHeight = height
        }
        if (fullScreen) {
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        }
    }

    // Hook for subclasses; does nothing by default.
    open fun applyWindowPadding(left: Int, bottom: Int) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if (fullScreen && screenHeight > 0) {
            dialog?.run {
                val bottomSheet =
                    findViewById<View?>(R.id.design_bottom_sheet) ?: run {
                        LogUtil.safeAssert(getTAG(), "no found root id container_bsf")
                        // This return leaves onStart itself, because run is inline, so the posted
                        // expand step is skipped as well.
                        return
                    }
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet)
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning the params back makes the view lay out again with the new height.
                bottomSheet.layoutParams = bottomSheet.layoutParams
            }
            // Expand the sheet fully once the content has been measured.
            view?.post {
                (getView()?.parent as? View)?.run {
                    val bottomSheetBehavior =
                        (layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
                    bottomSheetBehavior?.peekHeight = getView()?.measuredHeight!!
                    bottomSheetBehavior?.skipCollapsed = true
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
