/*
 * Renders the forecast-middle widget and refreshes its placed instances. update walks the saved
 * per-widget config and keeps only instances that still exist and name a location. It reuses
 * cached weather younger than updateInterval or fetches fresh data, then calls updateInternal,
 * which builds a view with getView, draws it to a bitmap and pushes it through RemoteViews with a
 * click intent to the weather screen. Each successful render stamps the entry's lastUpdateTime
 * with the pass's timestamp, and the config map is saved once at the end. The configuration screen
 * uses the same getView and desired size for its preview.
 */
package top.cyvatia.weather.ui.widget.forecast.middle

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference
import top.cyvatia.weather.R
import top.cyvatia.weather.base.util.Constant
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.data.wbs.res.fetchRecentDayData
import top.cyvatia.weather.data.wbs.res.fetchRecentDayDataList
import top.cyvatia.weather.data.wbs.res.fetchRecentHourData
import top.cyvatia.weather.data.wbs.res.fetchRecentHourDataList
import top.cyvatia.weather.data.wbs.res.isValid
import top.cyvatia.weather.databinding.WidgetSmartForecastDaysBinding
import top.cyvatia.weather.databinding.WidgetSmartForecastHoursBinding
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

private const val TAG = "ForecastMiddleWidgetUpdater"

/**
 * Shows a loaded icon tinted to the white text colour; a null url leaves whatever image the layout
 * already holds.
 */
private suspend fun ImageView.loadRaw(url: String?) {
    if (null == url) return

    val tintInt = ViewUtil.toResColor(R.color.colorTextWhite)
    val drawable = loadRawImgDrawable(context, url, tintInt)
    this.setImageDrawable(drawable)
}

/**
 * Single shared updater: the provider, the configuration screen and the update pass all read and
 * write the widget cache through this object.
 */
object ForecastMiddleWidgetUpdater : WidgetUpdater<ForecastMiddleWidgetConfig>() {
    override val identity: String
        get() = "ForecastWidget"
    /**
     * Two hours in milliseconds, 2 × 60 × 60 × 1000 = 7,200,000; cached weather older than this is
     * fetched again in update.
     */
    override val updateInterval: Long
        get() = 2 * 60 * 60 * 1000L

    /**
     * Refreshes each placed widget whose config entry names a location. specializedLocations goes
     * to shouldUpdate to narrow the pass, and a failed fetch is logged and skipped so one bad
     * location does not stop the rest.
     */
    override suspend fun update(context: Context, specializedLocations: Array<Int>?) {
        val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, ForecastMiddleWeatherWidget::class.java))
        if (appWidgetIds == null || appWidgetIds.isEmpty()) {
            LogUtil.safeAssert(identity, "no widgets to update")
            return
        }
        // config parses the stored JSON anew on every access, so it is read once here and this
        // same object is mutated and saved at the end.
        val widgetsConfig = config ?: let {
            LogUtil.logE(identity, "no widgets cache to update")
            return
        }
        // one timestamp for the whole pass, used for cache aging and lastUpdateTime
        val currentTime = System.currentTimeMillis()
        if (widgetsConfig.map.isNullOrEmpty()) {
            LogUtil.logE(identity, "no widgets cache to update")
            return
        }
        for (entry in widgetsConfig.map!!) {
            val appWidgetId = entry.key
            val widgetConfig = entry.value
            // Entries for widgets that are no longer placed are skipped here but stay in the map.
            if (appWidgetId !in appWidgetIds) {
                continue
            }
            val locationId = widgetConfig.locationId ?: continue
            if (!shouldUpdate(locationId, specializedLocations)) {
                continue
            }
            // Cached weather is reused only if it is valid and at most updateInterval old. Data
            // fetched 90 minutes ago gives 5,400,000 ≤ 7,200,000 and is reused; data from 3 hours
            // ago gives 10,800,000 and falls through to a fresh fetch.
            var locationWeatherDO = LocationWeatherManager.getLocationsCache(locationId)?.let {
                if (it.isValid() && currentTime - it.lastWeatherTime <= updateInterval) {
                    it
                } else {
                    null
                }
            }
            if (locationWeatherDO == null) {
                // allowWeatherCache is false because the cache was just judged stale or absent,
                // and updateWidget is false so the fetch is asked not to update widgets on its
                // own.
                val result = LocationWeatherManager.getWeather(
                    context,
                    locationId,
                    allowWeatherCache = false,
                    scene = WbsScene.WIDGET_AUTO_REFRESH,
                    updateWidget = false
                )
                if (result.isValid()) {
                    locationWeatherDO = result.data!!
                } else {
                    LogUtil.logE(identity, "update widget $appWidgetId $locationId failed, ${result.errorMsg}")
                    continue
                }
            }
            // lastUpdateTime moves only when a view was actually drawn; a null view leaves the old
            // time in place.
            if (updateInternal(context, appWidgetId, locationWeatherDO)) {
                widgetConfig.lastUpdateTime = currentTime
            }
        }
        // The config map is saved even when no widget changed, which persists the timestamps set
        // in this pass.
        saveUpdateTimes(widgetsConfig)
    }

    /**
     * Draws the view off-screen at exactly desiredWidth by desiredHeight, so the bitmap has the
     * size the widget expects whatever the view's own layout params say. Returns false without
     * touching the widget when getView gives null.
     */
    private suspend fun updateInternal(
        context: Context,
        appWidgetId: Int,
        locationWeatherDO: LocationWeatherDO
    ): Boolean {
        val views = RemoteViews(context.packageName, R.layout.widget_remote)
        val view = getView(context, locationWeatherDO)
        return if (view == null) {
            false
        } else {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY)
            )
            // Layout has to follow measure and come before draw, otherwise the children have no
            // positions inside the bitmap.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val bitmap =
                Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // 在给定view上设置好bitmap
            views.setImageViewBitmap(R.id.widget_remote_drawable, bitmap)
            // Hides the loading indicator of widget_remote once the bitmap is set.
            views.setViewVisibility(R.id.widget_remote_progress, View.GONE)
            val intent = Intent(context, WeatherActivity::class.java).apply {
                putExtra("LOCATION_ID", locationWeatherDO.locationId)
            }
            // The request code adds appWidgetId so each instance gets its own PendingIntent.
            // PendingIntent matching ignores extras, so with one shared code FLAG_UPDATE_CURRENT
            // would rewrite every widget's LOCATION_ID to the last one set.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    Constant.RC_JUMP + appWidgetId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            views.setOnClickPendingIntent(R.id.widget_remote_drawable, pendingIntent)
            // 最后更新一下appWidget
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
            true
        }
    }

    /**
     * True when at least one instance of this provider is placed; a null id array counts as none.
     */
    override fun isEnabled(context: Context): Boolean {
        return AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, ForecastMiddleWeatherWidget::class.java))
            .run {
                this != null && isNotEmpty()
            }
    }

    /**
     * Reads the stored JSON string and parses it with a TypeReference, so the map values come back
     * as ForecastMiddleWidgetConfig and not as generic JSON objects. The result is null when
     * nothing is stored. Each access returns a fresh object, so edits only persist once they are
     * passed to saveCache or saveUpdateTimes.
     */
    override val config: WidgetCache<ForecastMiddleWidgetConfig>?
        get() = CacheClient.INSTANCE.get(cacheKeyForWidget)?.let {
            LogUtil.logD(identity, "getConfig ${CommonUtil.toJsonStr(it)}")
            val type = object : TypeReference<WidgetCache<ForecastMiddleWidgetConfig>>() {}.type
            JSONObject.parseObject(it, type)
        }

    /**
     * Fixed 2:1 size, 350 by 175 passed through ViewUtil.px, used both for the widget bitmap and
     * for the configuration preview.
     */
    override val desiredWidth: Int
        get() = ViewUtil.px(350).toInt()
    override val desiredHeight: Int
        get() = ViewUtil.px(175).toInt()

    /**
     * Delegates to getHoursView; null means the weather data lacked a part that the layout needs.
     */
    override suspend fun getView(context: Context, data: LocationWeatherDO): View? {
        return getHoursView(context, data)
    }

    /**
     * Days layout: current temperature and icon on top, then up to five forecast rows from indexes
     * 1 to 5 of a six-entry day list; index 0 is not put in a row. Returns null if weather, hours,
     * the current hour, days or the day list is missing.
     */
    private suspend fun getDaysView(context: Context, data: LocationWeatherDO): View? {
        val binding = WidgetSmartForecastDaysBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvLandscapeLocation.text = data.coarseDesc
        if (data.isCurrent) {
            binding.ivLandscapeLocation.setImageResource(R.drawable.ic_baseline_location_on_16)
        }
        val weatherBean = data.weather ?: return null
        val hoursList = weatherBean.hours ?: return null
        val recentHourData = hoursList.fetchRecentHourData(System.currentTimeMillis()) ?: return null

        binding.tvLandscapeTem.text = ViewUtil.toResString(R.string.x_degree, recentHourData.temperature ?: "")
        binding.ivLandscapeSkycon.loadRaw(recentHourData.iconUrl)

        val daysList = weatherBean.days ?: return null
        val recentDayDataList = daysList.fetchRecentDayDataList(System.currentTimeMillis(), true, 6) ?: return null

        recentDayDataList.getOrNull(1)?.let { day1 ->
            binding.tvLandscapeForecastDay1.text = day1.dayInWeek
            binding.ivLandscapeForecastSkyconDay1.loadRaw(day1.iconUrl)
            binding.tvLandscapeForecastSkyconDay1.text = day1.skyconDesc
            binding.tvLandscapeForecastTemHighDay1.text = day1.temMax
            binding.tvLandscapeForecastTemLowDay1.text = day1.temMin
        }

        recentDayDataList.getOrNull(2)?.let { day2 ->
            binding.tvLandscapeForecastDay2.text = day2.dayInWeek
            binding.ivLandscapeForecastSkyconDay2.loadRaw(day2.iconUrl)
            binding.tvLandscapeForecastSkyconDay2.text = day2.skyconDesc
            binding.tvLandscapeForecastTemHighDay2.text = day2.temMax
            binding.tvLandscapeForecastTemLowDay2.text = day2.temMin
        }

        recentDayDataList.getOrNull(3)?.let { day3 ->
            binding.tvLandscapeForecastDay3.text = day3.dayInWeek
            binding.ivLandscapeForecastSkyconDay3.loadRaw(day3.iconUrl)
            binding.tvLandscapeForecastSkyconDay3.text = day3.skyconDesc
            binding.tvLandscapeForecastTemHighDay3.text = day3.temMax
            binding.tvLandscapeForecastTemLowDay3.text = day3.temMin
        }

        recentDayDataList.getOrNull(4)?.let { day4 ->
            binding.tvLandscapeForecastDay4.text = day4.dayInWeek
            binding.ivLandscapeForecastSkyconDay4.loadRaw(day4.iconUrl)
            binding.tvLandscapeForecastSkyconDay4.text = day4.skyconDesc
            binding.tvLandscapeForecastTemHighDay4.text = day4.temMax
            binding.tvLandscapeForecastTemLowDay4.text = day4.temMin
        }

        recentDayDataList.getOrNull(5)?.let { day5 ->
            binding.tvLandscapeForecastDay5.text = day5.dayInWeek
            binding.ivLandscapeForecastSkyconDay5.loadRaw(day5.iconUrl)
            binding.tvLandscapeForecastSkyconDay5.text = day5.skyconDesc
            binding.tvLandscapeForecastTemHighDay5.text = day5.temMax
            binding.tvLandscapeForecastTemLowDay5.text = day5.temMin
        }

        return binding.root
    }

    /**
     * Hours layout: location, current temperature, icon, description and a weather-based
     * background, then the day's high and low, then six hourly slots. Any missing piece among
     * weather, hours, current hour, days, the day entry or the hourly list returns null, so the
     * caller skips the render.
     */
    private suspend fun getHoursView(context: Context, data: LocationWeatherDO): View? {
        LogUtil.logD(TAG, "getHoursView start ")
        val binding = WidgetSmartForecastHoursBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvLoc.text = data.coarseDesc
        if (data.isCurrent) {
            binding.ivLocate.setImageResource(R.drawable.ic_baseline_location_on_16)
        }
        val weatherBean = data.weather ?: return null
        val hoursList = weatherBean.hours ?: return null
        val recentHourData = hoursList.fetchRecentHourData(System.currentTimeMillis()) ?: return null

        binding.tvTem.text = ViewUtil.toResString(R.string.x_degree, recentHourData.temperature ?: "")
        binding.ivSkycon.loadRaw(recentHourData.iconUrl)
        binding.tvSkycon.text = recentHourData.skyconDesc
        // The background is built from the hour's colours and not from the layout, so it changes
        // with the weather shown.
        binding.root.background = WidgetBackgroundDrawable.createFrom(recentHourData.colors)

        val daysList = weatherBean.days ?: return null
        val recentDayData = daysList.fetchRecentDayData(System.currentTimeMillis()) ?: return null
        binding.tvTemHl.text = ViewUtil.toResString(R.string.tem_high_low, recentDayData.temMax, recentDayData.temMin)

        // Asks for seven entries with includeNow = true; slots 1 to 6 read indexes 1 to 6 and
        // index 0 is not shown here. If only 4 come back, slots 1 to 3 are filled and slots 4 to 6
        // keep the layout's default content.
        val recentHourDataList = hoursList.fetchRecentHourDataList(System.currentTimeMillis(), includeNow = true, size = 7) ?: return null

        recentHourDataList.getOrNull(1)?.let {
            binding.tvTime1.text = it.time
            binding.tvTem1.text = it.temperature
            binding.ivSkycon1.loadRaw(it.iconUrl)
        }

        recentHourDataList.getOrNull(2)?.let {
            binding.tvTime2.text = it.time
            binding.tvTem2.text = it.temperature
            binding.ivSkycon2.loadRaw(it.iconUrl)
        }

        recentHourDataList.getOrNull(3)?.let {
            binding.tvTime3.text = it.time
            binding.tvTem3.text = it.temperature
            binding.ivSkycon3.loadRaw(it.iconUrl)
        }

        recentHourDataList.getOrNull(4)?.let {
            binding.tvTime4.text = it.time
            binding.tvTem4.text = it.temperature
            binding.ivSkycon4.loadRaw(it.iconUrl)
        }

        recentHourDataList.getOrNull(5)?.let {
            binding.tvTime5.text = it.time
            binding.tvTem5.text = it.temperature
            binding.ivSkycon5.loadRaw(it.iconUrl)
        }

        recentHourDataList.getOrNull(6)?.let {
            binding.tvTime6.text = it.time
            binding.tvTem6.text = it.temperature
            binding.ivSkycon6.loadRaw(it.iconUrl)
        }

        LogUtil.logD(TAG, "getHoursView done")
        return binding.root
    }
}
