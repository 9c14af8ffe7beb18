/*
 * Runs the widget update for every enabled updater. Runs are throttled by a timestamp kept in the
 * cache under one shared key. The time is read first, and a run too soon after the last one
 * returns early unless forced. Otherwise the updaters run in list order, and only then is the new
 * time stored.
 */
package top.cyvatia.weather.ui.widget

import android.content.Context
import top.cyvatia.weather.ui.widget.air.SmallAirWidgetUpdater
import top.cyvatia.weather.ui.widget.clock.tall.TallClockWidgetUpdater
import top.cyvatia.weather.ui.widget.forecast.middle.ForecastMiddleWidgetUpdater
import top.cyvatia.weather.ui.widget.forecast.small.ForecastSmallWidgetUpdater
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.util.LogUtil

private const val SINGLE_WIDGET_CACHE_KEY = "WID:1"

private const val WIDGET_CACHE_KEY = "WID_ALL:1"

object WidgetUpdateUtil {

    @Suppress("OPT_IN_USAGE")
    private val updaters =
        listOf(
            SmallAirWidgetUpdater,
            ForecastSmallWidgetUpdater,
            ForecastMiddleWidgetUpdater,
            TallClockWidgetUpdater,
        )

    /**
     * force skips the interval check, and specializedLocations is handed unchanged to every
     * updater.
     */
    suspend fun updateWidgets(
        context: Context,
        force: Boolean = false,
        specializedLocations: Array<Int>? = null,
    ) {
        val wrapper =
            CacheClient.INSTANCE.get(
                WIDGET_CACHE_KEY,
                WidgetCacheWrapper::class.java
            ) ?: WidgetCacheWrapper()
        val now = System.currentTimeMillis()
        // With no stored record or no time, the last run counts as 0, so interval is about now and
        // the update runs.
        val interval = now - (wrapper.lastUpdateTime ?: 0L)
        // With the same <=, a gap of exactly the minimum interval is still skipped; for a minimum
        // of 1000 ms, a 1000 ms gap returns early.
        if (!force && interval <= SmallAirWidgetUpdater.updateMinInterval) {
            LogUtil.logI("WidgetUpdateUtil", "skip widget update for interval: $interval")
            return
        }

        for (updater in updaters) {
            if (updater.isEnabled(context)) {
                updater.update(context, specializedLocations)
            }
        }
        //写入
        wrapper.lastUpdateTime = now
        // Stored only after every updater has returned, so if one throws, no time is saved and the
        // next call tries again.
        CacheClient.INSTANCE.put(WIDGET_CACHE_KEY, wrapper)
    }

}
