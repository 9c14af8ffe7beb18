/*
 * Widget provider for the forecast-middle widget. It hands its identity and its updater to the
 * base provider, and when widget instances are removed it drops their entries from the updater's
 * cache and saves the result.
 */
package top.cyvatia.weather.ui.widget.forecast.middle

import android.content.Context

import top.cyvatia.weather.ui.widget.BaseAppWidgetProvider
import top.cyvatia.weather.ui.widget.WidgetUpdater

class ForecastMiddleWeatherWidget : BaseAppWidgetProvider() {

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        super.onEnabled(context)
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
        super.onDisabled(context)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (appWidgetIds == null || appWidgetIds.isEmpty()) return
        // The config is read once into a local so that the removals below act on one object, which
        // is then saved. For example, a map keyed 3, 7 and 9 with 7 deleted becomes 3 and 9; if no
        // key matches, nothing is written.
        val widgetCache = updater.config ?: return
        widgetCache.map ?: return
        if (widgetCache.map!!.isEmpty()) return
        // traverse widget cache
        var deleteSth = false
        val iterator = widgetCache.map!!.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key in appWidgetIds) {
                iterator.remove()
                deleteSth = true
            }
        }
        if (deleteSth) {
            // save cache
            updater.saveCache(widgetCache)
        }
    }

    override val identity: String
        get() = ForecastMiddleWidgetUpdater.identity

    override val updater: WidgetUpdater<ForecastMiddleWidgetConfig>
        get() = ForecastMiddleWidgetUpdater
}
