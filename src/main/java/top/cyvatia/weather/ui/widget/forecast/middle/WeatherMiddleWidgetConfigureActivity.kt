/*
 * Configuration screen shown when a forecast-middle widget is placed. It reads the widget id from
 * the launching intent and fills a spinner with saved locations; each selection renders a preview
 * through the updater's getView at the widget's size. Pressing add stores a config entry for this
 * widget id in the updater's cache, returns RESULT_OK to the host and schedules a sync so that the
 * real widget gets drawn. Leaving any other way keeps the RESULT_CANCELED set in onCreate, so the
 * host discards the placement.
 */
package top.cyvatia.weather.ui.widget.forecast.middle

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.SpinnerAdapter
import android.widget.Toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.databinding.WidgetSmallAirConfigureBinding
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.service.SyncWorker
import top.cyvatia.weather.ui.widget.BaseWidgetConfigActivity
import top.cyvatia.weather.ui.widget.WidgetCache
import top.prinetec.base.entity.isValid
import top.prinetec.base.util.LogUtil

/**
 * The configuration screen for the [ForecastMiddleWeatherWidget] AppWidget.
 */
class WeatherMiddleWidgetConfigureActivity : BaseWidgetConfigActivity() {

    private lateinit var binding: WidgetSmallAirConfigureBinding

    private val TAG: String = "WeatherMiddleWidgetConfigureActivity"

    override fun getTAG() = TAG

    private lateinit var adapter: SpinnerAdapter

    /**
     * Each selection records the chosen location and rebuilds the preview on the main dispatcher,
     * since the preview touches views after a suspending fetch.
     */
    protected var selectListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The spinner items are built from locList in the same order, so position indexes it
            // directly.
            locationId = locList[position].locationId
            scope.launch(Dispatchers.Main) {
                updateHostView()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            LogUtil.logI(TAG, "onNothingSelected")
        }
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED)

        binding = WidgetSmallAirConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Find the widget id from the intent.
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        // If this activity was started with an intent without an app widget ID, finish with an error.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Without a valid widget id there is nothing to configure, and the result stays
            // cancelled.
            finish()
            return
        }

        initData()
    }

    /**
     * Clears the preview, fetches the chosen location's weather with cached data allowed, and adds
     * the rendered view centred at the widget's size. An invalid result or a null view leaves the
     * container empty.
     */
    override suspend fun updateHostView() {
        binding.activityWidgetConfigWidgetContainer.apply {
            removeAllViews()
        }

        val res = LocationWeatherManager.getWeather(
            this@WeatherMiddleWidgetConfigureActivity,
            locationId,
            scene = WbsScene.HOME_AUTO_REFRESH,
            allowWeatherCache = true,
        )
        if (!res.isValid()) return

        val lwdo = res.data!!
        val view = ForecastMiddleWidgetUpdater.getView(this, lwdo)
        val params = FrameLayout.LayoutParams(
            ForecastMiddleWidgetUpdater.desiredWidth,
            ForecastMiddleWidgetUpdater.desiredHeight,
            Gravity.CENTER
        )
        // Cleared again after the suspending render, so an overlapping refresh replaces the preview.
        binding.activityWidgetConfigWidgetContainer.removeAllViews()
        view?.let { binding.activityWidgetConfigWidgetContainer.addView(it, params) }
    }

    private fun initData() {
        // binding onclick listener
        binding.addButton.setOnClickListener(doneListener)

        // populate location spinner
        locList = getLocationList()
        if (locList.isEmpty()) finish()
        adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            locList.map { it.showName }.toList()
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.spLoc.apply {
            adapter = this@WeatherMiddleWidgetConfigureActivity.adapter
            onItemSelectedListener = selectListener
            setSelection(0)
        }
    }

    /**
     * Saves the choice for this widget. With no location chosen, it shows a toast and closes, and
     * the result stays cancelled.
     */
    private var doneListener = View.OnClickListener {
        val context = this@WeatherMiddleWidgetConfigureActivity
        if (locationId == null) {
            Toast.makeText(context, "NO CITY CHOSEN", Toast.LENGTH_SHORT).show()
            finish()
            return@OnClickListener
        }

        // save to cache
        // get cache object
        var widgetCache = ForecastMiddleWidgetUpdater.config
        // generate widget info
        val widgetConfig = ForecastMiddleWidgetConfig().apply {
            // Zero marks the entry as never drawn until the scheduled sync updates it.
            lastUpdateTime = 0
            locationId = context.locationId
        }
        // add to cache
        if (widgetCache == null || widgetCache.map.isNullOrEmpty()) {
            widgetCache = WidgetCache<ForecastMiddleWidgetConfig>().apply {
                identity = ForecastMiddleWidgetUpdater.identity
                map = LinkedHashMap()
            }
        }
        widgetCache.map?.put(context.appWidgetId, widgetConfig)
        // save cache
        ForecastMiddleWidgetUpdater.saveCache(widgetCache!!)

        val resultValue = Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, context.appWidgetId)
        }
        // The widget id in the result tells the host which placement was confirmed.
        setResult(Activity.RESULT_OK, resultValue)

        // Trigger to update widget
        SyncWorker.scheduleSyncTask(context, true)

        finish()
    }
}
