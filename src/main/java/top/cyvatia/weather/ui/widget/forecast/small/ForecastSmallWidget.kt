/*
 * Provider for the small forecast widget that binds the shared updater and identity. When the host
 * removes widgets, it drops their entries from the cached per-widget configs and saves the cache
 * only if at least one entry was removed.
 */
package top.cyvatia.weather.ui.widget.forecast.small

import android.content.Context

import top.cyvatia.weather.ui.widget.BaseAppWidgetProvider
import top.cyvatia.weather.ui.widget.WidgetCache
import top.cyvatia.weather.ui.widget.WidgetUpdater

class ForecastSmallWidget : BaseAppWidgetProvider() {
    override val updater: WidgetUpdater<ForecastSmallWidgetConfig> = ForecastSmallWidgetUpdater
    override val identity = ForecastSmallWidgetUpdater.identity


    override fun onDeleted(
        context: Context?,
        appWidgetIds: IntArray?
    ) {
        super.onDeleted(context, appWidgetIds)
        if (appWidgetIds == null || appWidgetIds.isEmpty()) {
            return
        }
        var cache: WidgetCache<ForecastSmallWidgetConfig> = updater.config ?: return
        if (cache.map.isNullOrEmpty()) {
            return
        }
        var changed = false
        // Entries are removed through the iterator so the map can change while it is walked; for
        // example, deleting ids [5] from keys {5, 7} leaves {7} and causes one save.
        val iterator = cache.map!!.entries.iterator()
        while (iterator.hasNext()) {
            val id = iterator.next().key
            if (appWidgetIds.contains(id)) {
                changed = true
                iterator.remove()
            }
        }
        if (changed) {
            updater.saveCache(cache)
        }
    }
}
