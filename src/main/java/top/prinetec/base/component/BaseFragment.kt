/*
 * Base fragment that, when full screen, turns off system-window fitting on its host and pads its
 * own root view through the applyWindowPadding hook. An inset listener on the root view records
 * the latest top and bottom insets. On Android R and later, an insets animation callback pauses
 * that direct padding while the keyboard animates and feeds interpolated bottom values instead.
 * The pause flag and the last inset fields are the state the listener and the callback share.
 */
package top.prinetec.base.component

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt
import top.prinetec.base.util.LogUtil

open class BaseFragment(val fullScreen: Boolean = true) : Fragment() {

    protected open fun getTAG(): String = "BaseFragment"

    open fun applyWindowPadding(top: Int, bottom: Int) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        if (fullScreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.window.setDecorFitsSystemWindows(false)
                addAnimationListener()
            } else {
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            }
            // requireView throws if onCreateView gave no view. On R and later this listener
            // receives the keyboard's final insets between onPrepare and onStart, which is how
            // onStart learns the target bottom.
            ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, inset ->
                val top = inset.systemWindowInsetTop
                val bottom = inset.systemWindowInsetBottom
                LogUtil.logD(getTAG(), "top is $top and bottom is $bottom")
                // remember the latest insets so the ime animation can interpolate from them
                lastWindowTop = top
                lastWindowBottom = bottom
                // Skipped during the keyboard animation so that onProgress alone drives the bottom
                // padding.
                if (!showPauseApplyWindowMargin) {
                    applyWindowPadding(top, bottom)
                }
                inset
            }
        }
    }

    protected var lastWindowTop = 0

    protected var lastWindowBottom = 0

    private var showPauseApplyWindowMargin = false

    /**
     * DISPATCH_MODE_STOP keeps the animation from being dispatched to the root view's children.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun addAnimationListener() {
        // view window ime listener for r
        val windowInsetAnimationCallback = object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {

            var startBottom = 0
            var endBottom = 0

            override fun onPrepare(animation: WindowInsetsAnimation) {
                super.onPrepare(animation)
                // Matches only animations whose mask is exactly the IME type, not ones combined
                // with other types.
                if (animation.typeMask == WindowInsets.Type.ime()) {
                    showPauseApplyWindowMargin = true
                    LogUtil.logD(getTAG(), "WindowInsetsAnimation onPrepare $lastWindowBottom")
                    startBottom = lastWindowBottom
                }
            }

            override fun onStart(
                animation: WindowInsetsAnimation,
                bounds: WindowInsetsAnimation.Bounds,
            ): WindowInsetsAnimation.Bounds {
                LogUtil.logD(getTAG(), "WindowInsetsAnimation onStart $lastWindowBottom")
                // There is no type check here, so any animation start copies the newest bottom
                // inset.
                endBottom = lastWindowBottom
                return super.onStart(animation, bounds)
            }

            override fun onProgress(
                insets: WindowInsets,
                runningAnimations: List<WindowInsetsAnimation>,
            ): WindowInsets {

                runningAnimations.firstOrNull {
                    it.typeMask == WindowInsets.Type.ime()
                }?.let {
                    // Example: with the keyboard opening, startBottom 48 and endBottom 848 at
                    // fraction 0.25 give 48 + round(0.25 × 800) = 248.
                    val bottom = lerp(startBottom, endBottom, it.interpolatedFraction)
                    applyWindowPadding(lastWindowTop, bottom)
                }
                return insets
            }

            override fun onEnd(animation: WindowInsetsAnimation) {
                super.onEnd(animation)

                // resume applying window insets directly
                showPauseApplyWindowMargin = false
                // Re-applies the last recorded insets so the padding matches the settled state
                // once the animation is over.
                applyWindowPadding(lastWindowTop, lastWindowBottom)
            }

            private fun lerp(startValue: Int, endValue: Int, fraction: Float): Int {
                // Rounds the scaled difference, so closing works too: 848 to 48 at fraction 0.5
                // gives 848 + round(-400) = 448.
                return startValue + (fraction * (endValue - startValue)).roundToInt()
            }
        }
        requireView().setWindowInsetsAnimationCallback(windowInsetAnimationCallback)
    }

    protected fun requireWindow(): Window = requireActivity().window


    protected fun initToolbar(toolbar: Toolbar, action: ((ActionBar) -> Unit)? = null) {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        val baseActivity = requireActivity() as BaseActivity
        baseActivity.setSupportActionBar(toolbar)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar?.setHomeButtonEnabled(true)
        baseActivity.supportActionBar?.let {
            action?.invoke(it)
        }
        // The up arrow finishes the whole host activity rather than popping the fragment back
        // stack.
        toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
