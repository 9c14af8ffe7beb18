/*
 * Air quality widget that, when widgets are removed, drops their entries from the updater's shared
 * config cache. Entries are matched by map key against the deleted ids, and the cache is written
 * back only if at least one entry went.
 */
package top.cyvatia.weather.ui.widget.air

import android.content.Context

import top.cyvatia.weather.ui.widget.BaseAppWidgetProvider
import top.cyvatia.weather.ui.widget.WidgetUpdater

/**
 * 实时空气质量小组件；删除时从共享缓存中移除对应的配置。
 */
class SmallAirWidget : BaseAppWidgetProvider() {
    override val updater: WidgetUpdater<SmallAirWidgetConfig> = SmallAirWidgetUpdater
    override val identity = SmallAirWidgetUpdater.identity

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (appWidgetIds == null || appWidgetIds.isEmpty()) {
            return
        }
        val cache = updater.config ?: return
        // Removing through the iterator lets the map change while it is walked.
        val iterator = cache.map?.entries?.iterator() ?: return
        var changed = false
        while (iterator.hasNext()) {
            if (iterator.next().key in appWidgetIds) {
                iterator.remove()
                changed = true
            }
        }
        // With keys 3 and 7 and widget 7 deleted, only 3 is left and saveCache runs once; deleting
        // an id with no entry writes nothing.
        if (changed) {
            updater.saveCache(cache)
        }
    }
}
