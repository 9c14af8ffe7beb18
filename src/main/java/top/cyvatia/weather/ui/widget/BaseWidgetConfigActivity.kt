/*
 * Base for widget configure screens. It turns the cached location weather into a list of choices,
 * shows the device wallpaper behind a preview, and runs work on an IO scope. That scope is
 * cancelled in onDestroy, so jobs launched from it never outlive the screen.
 */
package top.cyvatia.weather.ui.widget

import android.app.WallpaperManager
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import top.cyvatia.weather.R
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.prinetec.base.component.BaseActivity
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil

abstract class BaseWidgetConfigActivity : BaseActivity(true) {
    /**
     * SupervisorJob keeps one failing child from cancelling the other jobs in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    protected var appWidgetId: Int = 0
    lateinit var locList: List<LocationChooseItem>; protected set
    var locationId: Int? = null

    internal fun getLocationList() =
        LocationWeatherManager.getLocationsCache().map {
            LocationChooseItem(
                it.locationId!!,
                if (it.isCurrent) {
                    // The current location shows a fixed label instead of its description.
                    ViewUtil.toResString(R.string.current_location)
                } else {
                    it.coarseDesc!!
                }
            )
        }

    protected fun bindWallpaper(view: ImageView) {
        try {
            WallpaperManager.getInstance(this)?.drawable?.let {
                view.setImageDrawable(it)
            }
        } catch (e: Exception) {
            // Any failure here only logs, and the view keeps its old image.
            LogUtil.logE(getTAG(), "bindWallpaper error", e)
        }
    }

    /**
     * 需要实现 激活小部件
     * */
    abstract suspend fun updateHostView()

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
