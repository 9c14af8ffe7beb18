package top.cyvatia.weather.base.component

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import top.cyvatia.weather.base.util.LogUtil

open class BaseFragment(private val fullScreen: Boolean = true) : Fragment() {
    protected open val TAG = "BaseFragment"
    /**
     * Starting at 0 (again for each new view) means a first dispatch of top 0 and bottom 0 never
     * calls applyWindowPadding.
     */
    private var lastTop = 0
    private var lastBottom = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        if (fullScreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.window.setDecorFitsSystemWindows(false)
            } else {
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }

            // The listener is set on this fragment's own view, which requireView() expects to
            // exist here. A recreated view has no padding yet, so the stored insets start over.
            lastTop = 0
            lastBottom = 0
            ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, insets ->
                val top = insets.systemWindowInsetTop
                val bottom = insets.systemWindowInsetBottom

                // Padding is reapplied only when an inset changes, so repeated dispatches with the
                // same values are skipped.
                if (top != lastTop || bottom != lastBottom) {
                    lastTop = top
                    lastBottom = bottom
                    LogUtil.logD(TAG, "top is $top and bottom is $bottom")
                    applyWindowPadding(top, bottom)
                }

                insets
            }
        }
    }

    open fun applyWindowPadding(top: Int, bottom: Int) {
        // just do nothing
    }
}
