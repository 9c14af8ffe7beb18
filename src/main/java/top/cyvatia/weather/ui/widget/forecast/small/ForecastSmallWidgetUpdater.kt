/*
 * Refreshes every placed small forecast widget by drawing a layout off-screen into a bitmap and
 * sending it through RemoteViews. update reads the stored per-widget config map and keeps only the
 * ids the AppWidgetManager still reports. For each widget it reuses cached location weather unless
 * that data is invalid or older than updateInterval, and otherwise fetches fresh weather.
 * updateInternal then calls getView to inflate and fill the layout, renders it to a bitmap and
 * adds a click intent that opens the weather screen. Each successful render stamps lastUpdateTime
 * on the locally parsed cache, and that cache is then saved back.
 */
package top.cyvatia.weather.ui.widget.forecast.small

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import top.cyvatia.weather.R
import top.cyvatia.weather.base.util.Constant
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.data.wbs.res.fetchRecentDayData
import top.cyvatia.weather.data.wbs.res.fetchRecentHourData
import top.cyvatia.weather.data.wbs.res.isValid
import top.cyvatia.weather.databinding.WidgetForecastSmallBinding
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.ui.view.WidgetBackgroundDrawable
import top.cyvatia.weather.ui.weather.WeatherActivity
import top.cyvatia.weather.ui.widget.WidgetCache
import top.cyvatia.weather.ui.widget.WidgetUpdater
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.entity.isValid
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil
import top.prinetec.base.util.loadRawImgDrawable

object ForecastSmallWidgetUpdater : WidgetUpdater<ForecastSmallWidgetConfig>() {
    /**
     * Width and height use the same px(220) conversion, so the rendered bitmap is square.
     * updateInternal passes both as EXACTLY measure specs.
     */
    override val desiredWidth: Int
        get() = ViewUtil.px(220).toInt()
    override val desiredHeight: Int
        get() = ViewUtil.px(220).toInt()

    override val identity: String
        get() = "ForecastSmallWidget"

    /**
     * specializedLocations is handed to shouldUpdate for each widget's location id, which decides
     * whether that widget is refreshed on this pass.
     */
    override suspend fun update(context: Context, specializedLocations: Array<Int>?) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgets: IntArray? =
            appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    ForecastSmallWidget::class.java
                )
            )
        if (appWidgets == null || appWidgets.isEmpty()) {
            LogUtil.safeAssert(identity, "no widgets to update")
            return
        }
        // The cache is read once into a local, and the getter logs and re-parses the stored JSON
        // each time it is read.
        val cache = config
        val now = System.currentTimeMillis()

        if (cache == null) {
            LogUtil.logE(identity, "no widgets cache to update")
            return
        }
        val map = cache.map
        if (map.isNullOrEmpty()) {
            LogUtil.logE(identity, "no widgets cache to update")
            return
        }
        // Entries whose widget id is no longer reported are skipped but stay in the map. Widgets
        // with no locationId are skipped too.
        map.entries.forEach { (widgetId, config: ForecastSmallWidgetConfig) ->
            if (appWidgets.contains(widgetId)) {
                val locationId = config.locationId ?: return@forEach
                // 指定了需要更新的 widget 的位置
                if (!shouldUpdate(locationId, specializedLocations)) return@forEach
                var data = LocationWeatherManager.getLocationsCache(locationId)
                var needRefresh = false
                // A refresh happens when the cached data is invalid or stale. For example, if
                // updateInterval were 30 minutes and the cache is 40 minutes old, now -
                // lastWeatherTime exceeds it and a fetch starts.
                if (!data.isValid()) {
                    needRefresh = true
                } else {
                    // 限制更新时间
                    if (now - data!!.lastWeatherTime > updateInterval) {
                        needRefresh = true;
                    }
                }
                if (needRefresh) {
                    // The fetch runs with the WIDGET_AUTO_REFRESH scene and updateWidget = false.
                    // On failure the widget keeps its previous image and its lastUpdateTime is
                    // left untouched.
                    val result = LocationWeatherManager.getWeather(
                        context,
                        locationId,
                        true,
                        false,
                        false,
                        false,
                        false,
                        WbsScene.WIDGET_AUTO_REFRESH,
                        updateWidget = false
                    )
                    if (!result.isValid()) {
                        LogUtil.logE(
                            identity,
                            "update widget $widgetId $locationId failed, ${result.errorMsg}"
                        )
                        return@forEach
                    }
                    data = result.data
                }
                // lastUpdateTime is stamped only when rendering succeeded. A null view from
                // getView leaves the old time in place.
                if (updateInternal(context, widgetId, data!!)) {
                    config.lastUpdateTime = now
                }
            }
        }
        // config parses a new object on every read, so the lastUpdateTime changes live only in
        // this local cache and are lost unless they are written back here.
        saveUpdateTimes(cache)
    }

    private suspend fun updateInternal(
        context: Context,
        widgetId: Int,
        data: LocationWeatherDO
    ): Boolean {
        // The widget_remote container shows the rendered bitmap in its image view, and its
        // progress view is hidden once an image is set.
        val views = RemoteViews(context.packageName, R.layout.widget_remote)
        getView(context, data)?.also {
            it.measure(
                View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY)
            )
            // Measure and layout must come before drawing. Without them the view has a zero size,
            // and createBitmap rejects a zero width or height.
            it.layout(0, 0, it.measuredWidth, it.measuredHeight)
            val bitmap = Bitmap.createBitmap(
                it.measuredWidth, it.measuredHeight, Bitmap.Config.ARGB_8888
            )
            it.draw(Canvas(bitmap))
            views.setImageViewBitmap(
                R.id.widget_remote_drawable,
                bitmap
            )
            views.setViewVisibility(R.id.widget_remote_progress, View.GONE)
            val intent = Intent(context, WeatherActivity::class.java)
            intent.putExtra("LOCATION_ID", data.locationId)
            // The request code widgetId + Constant.RC_JUMP gives each widget its own
            // PendingIntent. If the codes were shared, intents that differ only in extras would
            // match, and FLAG_UPDATE_CURRENT would overwrite another widget's LOCATION_ID.
            views.setOnClickPendingIntent(
                R.id.widget_remote_drawable,
                PendingIntent.getActivity(
                    context, widgetId + Constant.RC_JUMP, intent,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
            return true
        }
        return false
    }

    /**
     * Enabled exactly when at least one ForecastSmallWidget instance is placed.
     */
    override fun isEnabled(context: Context): Boolean {
        val appWidgets: IntArray? = AppWidgetManager.getInstance(context).getAppWidgetIds(
            ComponentName(context, ForecastSmallWidget::class.java)
        )
        return !(appWidgets == null || appWidgets.isEmpty())
    }

    override val config: WidgetCache<ForecastSmallWidgetConfig>?
        get() {
            // Returns null when nothing is stored under cacheKeyForWidget. The TypeReference keeps
            // the generic type, so fastjson builds the map values as ForecastSmallWidgetConfig
            // rather than plain JSON objects.
            val configStr = CacheClient.INSTANCE.get(this.cacheKeyForWidget)
            return if (configStr != null) {
                LogUtil.logD(identity, "getConfig ${CommonUtil.toJsonStr(configStr)}")
                JSONObject.parseObject<WidgetCache<ForecastSmallWidgetConfig>>(
                    configStr,
                    object : TypeReference<WidgetCache<ForecastSmallWidgetConfig>>() {}.type
                )
            } else {
                null
            }
        }

    /**
     * Returns null when the weather, its days or hours, or a recent entry is missing. In that case
     * the location text and icon bound before the checks are discarded with the view.
     */
    override suspend fun getView(context: Context, data: LocationWeatherDO): View? {
        val binding =
            WidgetForecastSmallBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvLoc.text = data.coarseDesc
        if (data.isCurrent) {
            binding.ivLoc.setImageResource(R.drawable.ic_baseline_location_on_16)
        }
        val weather = data.weather ?: return null
        // High and low temperatures come from the day entry picked for the current time, while the
        // current temperature, sky text, icon and background come from the matching hour entry.
        val dailyDataTop =
            (weather.days ?: return null).fetchRecentDayData(
                System.currentTimeMillis()
            )
                ?: return null
        val hourlyData =
            (data.weather?.hours ?: return null).fetchRecentHourData(
                System.currentTimeMillis()
            )
                ?: return null
        binding.tvTem.text = hourlyData.temperature
        binding.tvTemHighLow.text = ViewUtil.toResString(
            R.string.tem_high_low,
            dailyDataTop.temMax, dailyDataTop.temMin
        )
        binding.tvSkycon.text = hourlyData.skyconDesc + ""
        // The icon is set only when iconUrl is present, loaded with the colorTextWhite resource
        // color. Otherwise the layout's default image remains.
        hourlyData.iconUrl?.let { url ->
            binding.ivSkycon.setImageDrawable(
                loadRawImgDrawable(
                    context,
                    url,
                    ViewUtil.toResColor(R.color.colorTextWhite)
                )
            )
        }
        // The background drawable is built from the hour entry's colors.
        binding.root.background = WidgetBackgroundDrawable.createFrom(hourlyData.colors)
        return binding.root
    }
}
