/*
 * An app widget provider that hands both its identity and its updater to the
 * SmartForecastWidgetUpdater singleton, so the two always agree; its enable and disable callbacks
 * do nothing here.
 */
package top.cyvatia.weather.ui.widget.forecast

import android.content.Context

import top.cyvatia.weather.ui.widget.BaseAppWidgetProvider
import top.cyvatia.weather.ui.widget.WidgetConfig
import top.cyvatia.weather.ui.widget.WidgetUpdater

/**
 * 预报天气小部件
 */
class SmartForecastWeatherWidget : BaseAppWidgetProvider() {

    override fun onEnabled(context: Context) {

    }

    override fun onDisabled(context: Context) {

    }

    override fun getIdentity(): String {
        return SmartForecastWidgetUpdater.getIdentity()
    }

    override fun getUpdater(): WidgetUpdater<out WidgetConfig> {
        return SmartForecastWidgetUpdater
    }
}
