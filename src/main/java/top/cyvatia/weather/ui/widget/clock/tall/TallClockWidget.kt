/*
 * Registers the tall clock widget provider, taking its identity and updater from
 * TallClockWidgetUpdater. When widget instances are deleted, it removes their stored configs from
 * the updater's shared cache.
 */
package top.cyvatia.weather.ui.widget.clock.tall

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle

import top.cyvatia.weather.ui.widget.BaseAppWidgetProvider
import top.cyvatia.weather.ui.widget.WidgetUpdater

class TallClockWidget : BaseAppWidgetProvider() {

    override val identity: String
        get() = TallClockWidgetUpdater.identity

    override val updater: WidgetUpdater<TallClockWidgetConfig>
        get() = TallClockWidgetUpdater

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (appWidgetIds == null || appWidgetIds.isEmpty()) return
        val cache = updater.config
        val cacheMap = cache?.map
        // There is nothing to prune when no cache exists or its map is empty.
        if (cache == null || cacheMap.isNullOrEmpty()) return
        val iterator = cacheMap.entries.iterator()
        var processed = false
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val appId = entry.key
            if (appWidgetIds.contains(appId)) {
                // Entries are removed through the iterator, so the map can change while it is
                // being walked.
                iterator.remove()
                processed = true
            }
        }
        // The cache is written back only if at least one deleted id had an entry.
        if (processed) updater.saveCache(cache)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

}
