/*
 * Base activity that, when full screen, draws behind the system bars and passes the top and bottom
 * inset sizes to the applyWindowPadding hook, and locks every instance to portrait. A shared set
 * counts live instances so CacheQueue.waitToFinish runs once the last one is destroyed. Permission
 * requests suspend the caller until the single result launcher invokes a one-shot callback.
 */
package top.prinetec.base.component

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import top.prinetec.base.cache.CacheQueue
import top.prinetec.base.util.LogUtil

open class BaseActivity(fullScreen: Boolean = true) : AppCompatActivity() {

    companion object {

        /**
         * Holds every BaseActivity between its onCreate and onDestroy, shared across all
         * subclasses.
         */
        private val activities: MutableSet<BaseActivity> = mutableSetOf()
    }

    protected var fullScreen: Boolean = fullScreen

    protected open fun getTAG(): String = "BaseActivity"

    open fun applyWindowPadding(top: Int, bottom: Int) {}

    open fun preCreateActivity(savedInstanceState: Bundle?){}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activities.add(this)
        // Subclasses run setup here, after super.onCreate but before the window flags and inset
        // listener are applied.
        preCreateActivity(savedInstanceState)
        if (fullScreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            }
            // The listener fires on each inset change, so applyWindowPadding may run many times
            // for one activity.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, inset ->
                val top = inset.systemWindowInsetTop
                val bottom = inset.systemWindowInsetBottom
                applyWindowPadding(top, bottom)
                LogUtil.logD(getTAG(), "top is $top and bottom is $bottom")
                inset
            }
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        super.onDestroy()
        activities.remove(this)

        // Runs only when no other BaseActivity is alive, so finishing one screen of several does
        // not trigger it.
        if (activities.isEmpty()) {
            CacheQueue.waitToFinish()
        }
    }
    /**
     * At most one request is pending; this holds the callback that resumes its coroutine, or null.
     */
    private var permissionCallback: ((Map<String, Boolean>) -> Unit)? = null

    /**
     * Registered as a field initializer, so it happens during construction, before the activity is
     * started as registerForActivityResult requires.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            // Handle Permission granted/rejected
            permissionCallback?.invoke(isGranted)
        }


    suspend fun requestLocationPermission() = suspendCoroutine { continuation ->
        if (permissionCallback !== null) {
            LogUtil.safeAssert(getTAG(), "why request location twice??")
            permissionCallback?.invoke(mapOf())
        }
        // The callback clears itself before resuming, so a later request starts fresh.
        permissionCallback = {
            permissionCallback = null
            continuation.resume(it.parseLocationFromResult())
        }
        requestPermissionLauncher.launch(locationPermissions)
    }

    suspend fun requestPermissions(permissions: Array<String>) = suspendCoroutine { continuation ->
        if (permissionCallback !== null) {
            LogUtil.safeAssert(getTAG(), "why request permission twice??")
            permissionCallback?.invoke(mapOf())
        }
        permissionCallback = {
            permissionCallback = null
            continuation.resume(it)
        }
        requestPermissionLauncher.launch(permissions)
    }
}
