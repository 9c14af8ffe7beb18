/*
 * Hooks the wide glance widget into the WidgetUpdater base, typed to GlanceWideWidgetConfig.
 * identity returns the fixed key GlanceWideWidget, and update receives a context plus an array of
 * location ints.
 */
package top.cyvatia.weather.ui.widget.glance

import android.content.Context
import android.view.View

import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.ui.widget.WidgetCache
import top.cyvatia.weather.ui.widget.WidgetUpdater

object GlanceWideWidgetUpdater :
    WidgetUpdater<GlanceWideWidgetConfig>() {
    override val identity: String
        get() = "GlanceWideWidget"
    override val desiredWidth: Int
        get() = TODO("Not yet implemented")
    override val desiredHeight: Int
        get() = TODO("Not yet implemented")

    override suspend fun update(
        context: Context,
        specializedLocations: Array<Int>
    ) {
    }

    override val config: WidgetCache<GlanceWideWidgetConfig>
        get() = TODO("Not yet implemented")

    override fun isEnabled(context: Context): Boolean {
        TODO("Not yet implemented")
    }

    override suspend fun getView(context: Context, data: LocationWeatherDO): View {
        TODO("Not yet implemented")
    }

    /**
     * Clock-line date patterns of month, day and full weekday, rendering like 3月5日星期四 and
     * Thursday, Mar 5 respectively, with names taken from the locale.
     */
    private const val FORMAT_CLOCK_CN = "MMMd日EEEE"
    private const val FORMAT_CLOCK_EN = "EEEE, MMM d"
}
