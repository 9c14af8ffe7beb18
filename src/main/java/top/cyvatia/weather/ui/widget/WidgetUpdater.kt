/*
 * Base for one kind of widget. Each subclass's identity picks its own cache entry, holding a
 * WidgetCache of per-widget-id configs. Update passes and configure screens both write that entry,
 * and saveUpdateTimes merges a pass into the stored copy. It also gives shared PendingIntent
 * flags, intervals and a location filter.
 */
package top.cyvatia.weather.ui.widget

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.view.View
import top.cyvatia.weather.data.config.WeatherConfig
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil

abstract class WidgetUpdater<T : WidgetConfig> {

    /**
     * 单个小组件自身的唯一标识
     * */
    abstract val identity: String

    /**
     * 只有启用时，[WidgetUpdateUtil] 才会更新该组件。
     * */
    abstract fun isEnabled(context: Context): Boolean

    /**
     * 执行更新任务。
     * */
    abstract suspend fun update(context: Context, specializedLocations: Array<Int>?)

    /**
     * With identity "air", the key is "WID:1:air".
     */
    protected val cacheKeyForWidget: String
        get() = "WID:1:${identity}"

    internal abstract val config: WidgetCache<T>?

    open val desiredWidth = 0
    open val desiredHeight = 0

    /**
     * Two hours, or 7,200,000 ms.
     */
    open val updateInterval = 2 * 3600 * 1000L

    open suspend fun getView(
        context: Context,
        data: LocationWeatherDO,
    ): View? = null

    internal open fun saveCache(cache: WidgetCache<T>) {
        // Replaces the whole stored entry for this widget.
        CacheClient.INSTANCE.put(cacheKeyForWidget, cache)
        LogUtil.logI(identity, "put widget cache ${CommonUtil.toJsonStr(cache)}")
    }

    /**
     * Saves an update pass: its lastUpdateTime changes go into the cache as it is now, so a widget
     * that a configure screen saved during the pass keeps its entry.
     */
    internal fun saveUpdateTimes(pass: WidgetCache<T>) {
        // If nothing is stored, the pass itself is saved. A time is copied only where both hold
        // the widget id with the same locationId. For example, id 5 with location 3 in both takes
        // the pass's time, but a widget moved to location 4 meanwhile keeps its stored time.
        val latest = config ?: pass
        latest.map?.forEach { (widgetId, saved) ->
            pass.map?.get(widgetId)?.takeIf { it.locationId == saved.locationId }
                ?.let { saved.lastUpdateTime = it.lastUpdateTime }
        }
        saveCache(latest)
    }

    protected val intentFlag: Int
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE
                // is added.
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

    /**
     * Read once, when this updater is created.
     */
    val updateMinInterval = WeatherConfig().minSyncUpdateInterval

    /**
     * A null or empty list lets every location through; otherwise only the listed ids pass.
     */
    protected fun shouldUpdate(locationId: Int, specializedLocations: Array<Int>?) =
        specializedLocations.isNullOrEmpty() || specializedLocations.contains(locationId)

}
