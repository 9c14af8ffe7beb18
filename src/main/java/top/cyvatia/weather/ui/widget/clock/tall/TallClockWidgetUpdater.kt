/*
 * Refreshes every placed TallClockWidget. update matches the placed widget ids against the
 * per-widget configs in the cache. For each widget whose location passes shouldUpdate, it uses
 * cached weather or fetches new weather, builds the views with getView and pushes them. A
 * successful push stamps lastUpdateTime, and saveUpdateTimes then persists the same cache object.
 * getView fills the icon, the temperature line, the lunar date and the card visibility, and
 * setIntent adds tap targets only for live widgets.
 */
package top.cyvatia.weather.ui.widget.clock.tall

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.widget.RemoteViews

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.TypeReference

import java.util.Arrays
import java.util.GregorianCalendar

import top.cyvatia.weather.R
import top.cyvatia.weather.base.util.Constant
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.data.wbs.res.fetchRecentHourData
import top.cyvatia.weather.data.wbs.res.isValid
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.ui.weather.WeatherActivity
import top.cyvatia.weather.ui.widget.WidgetCache
import top.cyvatia.weather.ui.widget.WidgetUpdater
import top.cyvatia.weather.util.LunarUtil
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.entity.isValid
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil
import top.prinetec.base.util.loadRawImgBitmap

/**
 * [TallClockWidget]更新管理
 *
 */
object TallClockWidgetUpdater : WidgetUpdater<TallClockWidgetConfig>() {

  /**
   * specializedLocations is passed unchanged to shouldUpdate for each widget's location.
   */
  override suspend fun update(context: Context, specializedLocations: Array<Int>?) {
    val appWidgetManager = AppWidgetManager.getInstance(context)
    val myWidget = ComponentName(context, TallClockWidget::class.java)
    val allWidgetIds = appWidgetManager.getAppWidgetIds(myWidget)
    // If no TallClockWidget is placed, the method returns after the assertion log without reading
    // the config.
    if (allWidgetIds == null || allWidgetIds.isEmpty()) {
      return LogUtil.safeAssert(identity, "no widgets to update")
    }
    // The config getter parses JSON again on every access, so it is read once here. The
    // lastUpdateTime changes made in the loop live on this instance, and that instance is what
    // saveUpdateTimes receives.
    val cache = config
    val currentTime = System.currentTimeMillis()
    val configMap = cache?.map
    if (cache == null || configMap.isNullOrEmpty()) {
      return LogUtil.logE(identity, "no widgets cache to update ${Arrays.toString(allWidgetIds)}")
    }
    // A config entry whose widget is no longer placed is skipped but stays in the map.
    for ((appWidgetId, config) in configMap) {
      if (!allWidgetIds.contains(appWidgetId)) {
        continue
      }
      val locationId = config.locationId ?: continue
      if (!shouldUpdate(locationId, specializedLocations)) {
        continue
      }
      val locationsCache = LocationWeatherManager.getLocationsCache(locationId)
      // Cached weather is reused only while it is valid and no older than updateInterval.
      // Otherwise it is fetched without refreshing the location.
      val weatherCache =
          if (locationsCache?.isValid() == true &&
              currentTime - locationsCache!!.lastWeatherTime <= updateInterval) {
            locationsCache!!
          } else {
            // On a failed fetch the widget is skipped and its lastUpdateTime keeps its old value.
            val resp = LocationWeatherManager.getWeather(context = context, locationId, true,
                scene = WbsScene.WIDGET_AUTO_REFRESH, locate = false, updateWidget = false)
            if (!resp.isValid()) {
              LogUtil.logE(identity, "update widget $appWidgetId $locationId failed, ${resp.errorMsg}")
              continue
            }
            resp.data!!
          }
      val result = updateInternal(context = context, appWidgetId = appWidgetId, weatherCache = weatherCache, config = config)
      if (result) {
        // Every widget updated in one pass gets the same timestamp, taken before the loop started.
        config.lastUpdateTime = currentTime
      }
    }
    // Runs even when no widget was updated in this pass.
    saveUpdateTimes(cache)
  }

  /**
   * Returns false, and so leaves lastUpdateTime unchanged, when getView has no hourly data to
   * show.
   */
  private suspend fun updateInternal(context: Context, appWidgetId: Int,
                                     weatherCache: LocationWeatherDO, config: TallClockWidgetConfig): Boolean {
    val tallViews = getView(context, weatherCache, config, appWidgetId, false)
    if (tallViews == null) {
      return false
    }
    AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, tallViews)
    return true
  }

  /**
   * Returns null when the weather has no hours or fetchRecentHourData finds no entry for now. When
   * preview is true or widgetId is null, no click intents are attached.
   */
  suspend fun getView(context: Context, data: LocationWeatherDO,
                      config: TallClockWidgetConfig, widgetId: Int?, preview: Boolean): RemoteViews? {
    val tallViews = RemoteViews(context.packageName, R.layout.tall_clock_widget)
    val weatherData = data.weather?.hours ?: return null
    val hourlyData = weatherData.fetchRecentHourData(System.currentTimeMillis()) ?: return null
    val icon = hourlyData.weatherIcon?.colorIcon
    if (icon != null) {
      val bitmap = loadRawImgBitmap(context, icon)
      if (bitmap != null) {
        tallViews.setImageViewBitmap(R.id.tall_widget_skycon, bitmap)
      }
    }
    val coarse = data.coarseDesc
    // For example, a coarse description of "Light rain" and a temperature of 18 give "Light rain |
    // 18°". A blank description gives just "18°".
    if (coarse.isNullOrBlank()) {
      tallViews.setTextViewText(R.id.tall_widget_info, "${hourlyData.temperature}°")
    } else {
      tallViews.setTextViewText(R.id.tall_widget_info, "$coarse | ${hourlyData.temperature}°")
    }
    if (config.lunar == true) {
      // A new GregorianCalendar holds the current time in the default time zone, so the lunar text
      // reflects the moment the views were built.
      val lunarCal = GregorianCalendar()
      val lunarStr = LunarUtil.toLunarStr(lunarCal)
      tallViews.setViewVisibility(R.id.tall_widget_lunar, View.VISIBLE)
      tallViews.setTextViewText(R.id.tall_widget_lunar, lunarStr)
    } else {
      tallViews.setViewVisibility(R.id.tall_widget_lunar, View.GONE)
    }
    if (config.darkBackground == true) {
      tallViews.setViewVisibility(R.id.widget_tall_card, View.VISIBLE)
    } else {
      tallViews.setViewVisibility(R.id.widget_tall_card, View.GONE)
    }

    if (widgetId != null && !preview) {
      val locationId = data.locationId!!
      setIntent(context, tallViews, widgetId, locationId)
    }
    return tallViews
  }

  private fun setIntent(
      context: Context, tallViews: RemoteViews, appWidgetId: Int, locationId: Int) {
    tallViews.setOnClickPendingIntent(R.id.tall_widget_weather,
        PendingIntent.getActivity(context, appWidgetId + Constant.RC_JUMP,
            Intent(context, WeatherActivity::class.java).also {
              it.putExtra("LOCATION_ID", locationId)
            },
            intentFlag))
    // The same alarm PendingIntent is attached to both the hour and the minute views below.
    val openAlarm = PendingIntent.getActivity(context, appWidgetId + Constant.RC_CLOCK_JUMP,
        Intent("android.intent.action.SHOW_ALARMS").also {
          it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        },
        intentFlag)
    Intent(Intent.ACTION_VIEW).setData(CalendarContract.Events.CONTENT_URI)
    // A calendar URI of the form time/<millis> opens the calendar app at that instant. The instant
    // is fixed when the views are built, not when the user taps.
    val builder = CalendarContract.CONTENT_URI.buildUpon().also {
      it.appendPath("time")
      ContentUris.appendId(it, System.currentTimeMillis())
    }
    // Unlike the other two request codes, this one has no appWidgetId offset, so all widgets use
    // the same code.
    val openCal = PendingIntent.getActivity(context, Constant.RC_CALENDER_JUMP,
        Intent(Intent.ACTION_VIEW).setData(builder.build()), intentFlag)
    tallViews.setOnClickPendingIntent(R.id.tall_widget_clock_h, openAlarm)
    tallViews.setOnClickPendingIntent(R.id.tall_widget_clock_m, openAlarm)
    tallViews.setOnClickPendingIntent(R.id.tall_widget_date_all, openCal)
  }

  /**
   * True when at least one TallClockWidget is placed on the home screen.
   */
  override fun isEnabled(context: Context): Boolean {
    val appWidgetIds = AppWidgetManager.getInstance(context)
        .getAppWidgetIds(ComponentName(context, TallClockWidget::class.java))
    return appWidgetIds != null && appWidgetIds.isNotEmpty()
  }


  /**
   * Returns null when nothing is stored under cacheKeyForWidget. Otherwise the stored JSON is
   * deserialized into a widget cache of TallClockWidgetConfig.
   */
  override val config: WidgetCache<TallClockWidgetConfig>? get() {
    val json = CacheClient.INSTANCE.get(cacheKeyForWidget) ?: return null
    LogUtil.logD(identity, "getConfig ${CommonUtil.toJsonStr(json)}")
    return JSONObject.parseObject(json, object : TypeReference<WidgetCache<TallClockWidgetConfig>>() {}.type)
  }

  override val identity: String get() {
    return "TallClockWidgetUpdater"
  }

  override val desiredWidth: Int get() {
    return ViewUtil.px(160).toInt()
  }

  override val desiredHeight: Int get() {
    return ViewUtil.px(360).toInt()
  }

}
