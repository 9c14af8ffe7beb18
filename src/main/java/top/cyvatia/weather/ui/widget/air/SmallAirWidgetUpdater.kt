/*
 * Renders a small air-quality home-screen widget and pushes it to each placed instance. update
 * walks the cached per-widget configs and skips widgets that are no longer placed, have no
 * location, or are not targeted. For the rest it reuses the location's cached weather if it is at
 * most two hours old, otherwise it fetches fresh weather, then passes the result to
 * updateInternal. getView inflates the layout, fills it from the recent hour's data, measures it
 * to a fixed size and draws it into a bitmap. That bitmap goes into a generic RemoteViews image
 * whose tap opens the weather screen for that location.
 */
package top.cyvatia.weather.ui.widget.air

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

import java.io.Serializable

import top.cyvatia.weather.R
import top.cyvatia.weather.base.util.Constant
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.data.wbs.res.fetchRecentHourData
import top.cyvatia.weather.data.wbs.res.isValid
import top.cyvatia.weather.databinding.WidgetActualAirSmallBinding
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.ui.weather.WeatherActivity
import top.cyvatia.weather.ui.widget.WidgetCache
import top.cyvatia.weather.ui.widget.WidgetUpdater
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.entity.isValid
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil
import top.prinetec.base.util.loadRawImgDrawable

/**
 * 实时气象详情天气组件 渲染类
 */
object SmallAirWidgetUpdater : WidgetUpdater<SmallAirWidgetConfig>() {

    /**
     * Also used as the log tag and as the tag for the debug log in config.
     */
    override val identity: String = "SmallAirWidget"

    private val TAG = identity

    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms, so cached weather up to two hours old is reused.
     */
    override val updateInterval = 2 * 60 * 60 * 1000L

    override suspend fun update(context: Context, specializedLocations: Array<Int>?) {
        // Ids of every placed SmallAirWidget; config entries whose id is not in this array are
        // skipped in the loop.
        val appWidgetIds = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, SmallAirWidget::class.java))
        if (appWidgetIds == null || appWidgetIds.isEmpty()) {
            LogUtil.safeAssert(TAG, "no widgets to update")
            return
        }

        // Read once because config re-parses JSON on each access; the loop must mutate and save
        // this single snapshot, or the lastUpdateTime changes would be lost.
        val cache = config
        val now = System.currentTimeMillis()
        if (cache == null || cache.map.isNullOrEmpty()) {
            LogUtil.logE(TAG, "no widgets cache to update ${appWidgetIds.contentToString()}")
            return
        }
        // The null-or-empty check above makes map non-null here.
        cache.map!!.apply {
            forEach { (widgetId, config) ->
                if (widgetId !in appWidgetIds) {
                    return@forEach
                }
                val locationId = config.locationId ?: return@forEach
                // Filtering by specializedLocations is left to the inherited shouldUpdate.
                if (!shouldUpdate(locationId, specializedLocations)) {
                    return@forEach
                }

                val location = LocationWeatherManager.getLocationsCache(locationId)
                // Example: weather fetched 90 minutes ago gives 5,400,000 ≤ 7,200,000, so the
                // cached location is used; after 3 hours, fresh weather is requested.
                val locationWeather = if (location.isValid()
                    && now - location!!.lastWeatherTime <= updateInterval
                ) {
                    location
                } else {
                    // allowWeatherCache = false requests fresh weather instead of cached data; an
                    // invalid result skips only this widget, and the loop moves on to the others.
                    LocationWeatherManager.getWeather(
                        context = context, locationId = locationId, allowWeatherCache = false,
                        scene = WbsScene.WIDGET_AUTO_REFRESH, updateWidget = false
                    ).let {
                        if (it.isValid()) {
                            it.data
                        } else {
                            LogUtil.logE(
                                TAG, "update widget $widgetId $locationId failed, ${it.errorMsg}"
                            )
                            return@forEach
                        }
                    }
                }
                // Non-null here: it is either a valid cached location or the data of a valid
                // result.
                val updated = updateInternal(context, widgetId, locationWeather!!, config)
                if (updated) {
                    // config is an element of cache.map, so this change is what saveUpdateTimes
                    // persists.
                    config.lastUpdateTime = now
                }
            }
        }
        // The cache is written back once after the loop so the lastUpdateTime changes made
        // inside it persist; entries for widgets that no longer exist are kept, only skipped.
        saveUpdateTimes(cache)
    }

    private suspend fun updateInternal(
        context: Context, widgetId: Int, weather: LocationWeatherDO, config: SmallAirWidgetConfig
    ): Boolean {
        // No view (no hour data): the widget keeps its image and lastUpdateTime stays.
        val remoteView = getView(context, weather, config, widgetId, false) ?: return false
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetId, remoteView)
        return true
    }

    override fun isEnabled(context: Context): Boolean {
        return AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, SmallAirWidget::class.java))
            ?.isNotEmpty() == true
    }

    /**
     * Returns null when the content view cannot be built. With preview true or a null widgetId, no
     * click action is attached.
     */
    suspend fun getView(
        context: Context,
        data: LocationWeatherDO,
        config: SmallAirWidgetConfig,
        widgetId: Int?,
        preview: Boolean = false
    ): RemoteViews? {
        val remoteView = RemoteViews(context.packageName, R.layout.widget_remote)
        val view = getView(context, data)
        if (view != null) {
            // EXACTLY forces the detached view to desiredWidth × desiredHeight; measure and layout
            // must run before draw, or the view would draw at zero size.
            val specWidth = View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY)
            val specHeight = View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY)
            view.measure(specWidth, specHeight)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888
            )
            view.draw(Canvas(bitmap))
            remoteView.setImageViewBitmap(R.id.widget_remote_drawable, bitmap)
            // Hides the progress indicator of widget_remote once the image is set.
            remoteView.setViewVisibility(R.id.widget_remote_progress, View.GONE)
            if (!preview && widgetId != null) {
                // Offsetting by widgetId gives each widget its own request code, so
                // FLAG_UPDATE_CURRENT replaces the extras for that widget only, instead of every
                // widget sharing one PendingIntent.
                val requestCode = widgetId + Constant.RC_JUMP
                val activityIntent = Intent(context, WeatherActivity::class.java).apply {
                    // The cast selects the putExtra overload that takes a Serializable.
                    putExtra("LOCATION_ID", data.locationId as Serializable)
                }

                val pendingIntent = PendingIntent.getActivity(
                    context, requestCode, activityIntent,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                remoteView.setOnClickPendingIntent(R.id.widget_remote_drawable, pendingIntent)
            }
            return remoteView
        }
        return null
    }

    /**
     * please refer to [top.cyvatia.weather.R.layout.widget_actual_air_small]
     *
     */
    override suspend fun getView(context: Context, data: LocationWeatherDO): View? {
        // Inflated without a parent, so the size comes only from the exact measure specs in the
        // overload above.
        val binding = WidgetActualAirSmallBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvLocation.text = data.coarseDesc
        // Only the current-location entry gets the locate icon; other entries keep the layout's
        // default.
        if (data.isCurrent) {
            binding.ivLocate.setImageResource(R.drawable.ic_baseline_location_on_16)
        }
        val hours = data.weather?.hours ?: return null
        // Picks an entry from hours using the current time; if there is none, no view is produced.
        val currentHourInfo =
            hours.fetchRecentHourData(System.currentTimeMillis()) ?: return null
        binding.tvTem.text = currentHourInfo.temperature?.let { ViewUtil.toResString(R.string.x_degree, it) }
        // Each item is optional; a missing aqiItem leaves the text, colour and background as
        // inflated.
        currentHourInfo.aqiItem?.let { aqiItem ->
            binding.tvAqi.text = aqiItem.value
            binding.viewAqi.setBackgroundColor(ViewUtil.parseColor(aqiItem.color))
            binding.tvAirDesc.text = aqiItem.levelDesc.toString()
            binding.root.setBackgroundResource(chooseAirBackground(aqiItem.level))
        }
        currentHourInfo.pm25Item?.let { pm25Item ->
            binding.tvPm25.text = pm25Item.value
            binding.viewPm25.setBackgroundColor(ViewUtil.parseColor(pm25Item.color))
        }
        currentHourInfo.weatherIcon?.colorIcon?.let { icon ->
            binding.ivSkycon.setImageDrawable(loadRawImgDrawable(context, icon))
        }
        return binding.root
    }

    /**
     * Levels 1 to 7 map to their own backgrounds; null or any other value falls back to the level
     * 1 background.
     */
    private fun chooseAirBackground(level: Int?): Int {
        return when (level) {
            1 -> R.drawable.bg_air_level_1
            2 -> R.drawable.bg_air_level_2
            3 -> R.drawable.bg_air_level_3
            4 -> R.drawable.bg_air_level_4
            5 -> R.drawable.bg_air_level_5
            6 -> R.drawable.bg_air_level_6
            7 -> R.drawable.bg_air_level_7
            else -> R.drawable.bg_air_level_1
        }
    }

    /**
     * Computed on every access: reads the raw JSON under cacheKeyForWidget and parses it with a
     * TypeReference, so the generic SmallAirWidgetConfig type survives erasure. A missing key
     * yields null.
     */
    override val config: WidgetCache<SmallAirWidgetConfig>? get() = (CacheClient.INSTANCE.get(
        cacheKeyForWidget
    )?.let {
        LogUtil.logD(identity, "getConfig ${CommonUtil.toJsonStr(it)}")
        JSONObject.parseObject<WidgetCache<SmallAirWidgetConfig>?>(
            it, object : TypeReference<WidgetCache<SmallAirWidgetConfig>?>() {}.type
        )
    })

    /**
     * Width and height are equal, so the rendered bitmap is square.
     */
    override val desiredWidth: Int get() = ViewUtil.px(220).toInt()

    override val desiredHeight: Int get() = ViewUtil.px(220).toInt()

}
