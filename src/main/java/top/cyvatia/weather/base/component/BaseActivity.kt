/*
 * Gives the app's activities a common base. In full-screen mode the window draws behind the system
 * bars, and every inset dispatch is passed to applyWindowPadding, which subclasses override to pad
 * their views. Each instance is tracked in a companion-wide set from onCreate to onDestroy, and
 * when the last one is destroyed CacheQueue.waitToFinish is called. requestPermissions turns the
 * result launcher into a suspend call by holding one pending callback.
 */
package top.cyvatia.weather.base.component

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import top.cyvatia.weather.base.cache.CacheQueue
import top.cyvatia.weather.base.util.LogUtil

open class BaseActivity(private val fullScreen: Boolean = true) : AppCompatActivity() {
    protected open val TAG = "BaseFragment"

    companion object {
        /**
         * Shared by all instances. With two activities open, destroying one leaves one entry and
         * skips the cache wait; destroying the second empties the set and triggers it.
         */
        private val activities = mutableSetOf<BaseActivity>()
    }

    private var permissionCallback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activities.add(this)

        if (fullScreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
            } else {
                @Suppress("DEPRECATION") window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }

            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
                val top = insets.systemWindowInsetTop
                val bottom = insets.systemWindowInsetBottom

                applyWindowPadding(top, bottom)
                LogUtil.logD(TAG, "top is $top and bottom is $bottom")

                // Returned unconsumed, so child views still receive the same insets.
                insets
            }
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        super.onDestroy()
        activities.remove(this)
        if (activities.isEmpty()) {
            CacheQueue.waitToFinish()
        }
    }

    open fun applyWindowPadding(top: Int, bottom: Int) {
        // just do nothing
    }

    /**
     * Registered as a property initializer so that it exists before the activity starts. The
     * result is true only if every entry in the permission map is granted.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted -> permissionCallback?.invoke(isGranted.all { it.value }) }

    suspend fun requestPermissions(permissions: Array<String>): Boolean {
        return suspendCoroutine {
            // An earlier request that is still pending is answered with false before its callback
            // is replaced, so that caller is not left suspended.
            if (permissionCallback != null) {
                LogUtil.safeAssert(TAG, "why request permission twice??")
                permissionCallback?.invoke(false)
            }

            // The callback clears itself before resuming, so a later call starts with no pending
            // request.
            permissionCallback = { granted ->
                permissionCallback = null
                it.resume(granted)
            }
            requestPermissionLauncher.launch(permissions)
        }
    }

}

fun Context.toBaseActivity(): BaseActivity? {
    return when(this) {
        is BaseActivity -> this
        is BaseFragment -> activity as? BaseActivity
        else -> null
    }
}
