/*
 * Singleton updater for the forecast widget, typed to SmartForecastWidgetConfig. It counts the
 * widget as enabled when AppWidgetManager lists at least one SmartForecastWeatherWidget instance,
 * reads the widget's cached configuration as a JSON string from CacheClient and parses it with
 * fastjson, and supplies fixed size, identity and interval values.
 */
package top.cyvatia.weather.ui.widget.forecast

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference

import top.cyvatia.weather.base.cache.CacheClient
import top.cyvatia.weather.base.util.CommonUtil
import top.cyvatia.weather.base.util.LogUtil
import top.cyvatia.weather.ui.widget.WidgetCache
import top.cyvatia.weather.ui.widget.WidgetUpdater
import top.cyvatia.weather.util.ViewUtil

/**
 * 预报天气的更新逻辑
 */
object SmartForecastWidgetUpdater : WidgetUpdater<SmartForecastWidgetConfig>() {

    override suspend fun update(context: Context, specializedLocations: Array<Int>?) {

    }

    override fun isEnabled(context: Context): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context, SmartForecastWeatherWidget::class.java
            )
        )
        // Null-safe; an empty array, meaning no placed widgets, also yields false.
        return widgetIds != null && widgetIds.isNotEmpty()
    }

    override fun getConfig(): WidgetCache<SmartForecastWidgetConfig>? {
        // A cache miss falls through to the null return.
        val configStr: String? =
            CacheClient.INSTANCE.get(cacheKeyForWidget)
        if (configStr != null) {
            LogUtil.logD(
                identity, "getConfig " + CommonUtil.toJsonStr(
                    configStr
                )
            )
            // The anonymous TypeReference keeps the generic argument, so fastjson builds
            // WidgetCache holding a SmartForecastWidgetConfig instead of untyped JSON maps.
            return JSONObject.parseObject(configStr, object :
                TypeReference<WidgetCache<SmartForecastWidgetConfig>>() {}.type)
        }
        return null
    }

    override fun getDesiredWidth(): Int {
        return ViewUtil.px(350).toInt()
    }

    override fun getDesiredHeight(): Int {
        return ViewUtil.px(175).toInt()
    }

    override fun getIdentity(): String {
        return "ForecastWidget"
    }

    /**
     * 两个小时进行更新
     */
    override fun getUpdateInterval(): Long {
        // 1000 × 60 × 60 = 3,600,000 as Int, then × 2L gives 7,200,000 ms as Long.
        return 1000 * 60 * 60 * 2L
    }
}
