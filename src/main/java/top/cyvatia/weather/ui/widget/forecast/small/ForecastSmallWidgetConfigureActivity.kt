/*
 * Lets the user pick a saved location for a newly placed small forecast widget, shows a live
 * preview for that location, and on confirmation stores the choice under the widget id. onCreate
 * reads the widget id and sets the result to cancelled by default. initData then fills the
 * spinner, and each selection sets locationId and redraws the preview. The done button writes the
 * config into the updater's cache, returns RESULT_OK with the id and schedules a sync.
 */
package top.cyvatia.weather.ui.widget.forecast.small

import android.appwidget.AppWidgetManager
import android.content.Context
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

import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.databinding.WidgetSmallAirConfigureBinding
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.service.SyncWorker
import top.cyvatia.weather.ui.widget.BaseWidgetConfigActivity
import top.cyvatia.weather.ui.widget.WidgetCache
import top.prinetec.base.entity.isValid
import top.prinetec.base.util.LogUtil

// The configuration Activity for [ForecastSmallWidget] appWidget.
class ForecastSmallWidgetConfigureActivity : BaseWidgetConfigActivity() {
    private val TAG: String = "ForecastSmallWidgetConfigureActivity"

    override fun getTAG() = TAG

    private lateinit var binding: WidgetSmallAirConfigureBinding
    private lateinit var adapter: SpinnerAdapter

    /**
     * Each selection takes locationId from locList at the spinner position, so locList and the
     * adapter's names must stay in the same order; the preview is then redrawn on the main
     * dispatcher.
     */
    protected var selectListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            locationId = locList[position].locationId
            scope.launch(Dispatchers.Main) {
                updateHostView()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            LogUtil.logI(TAG, "onNothingSelected")
        }
    }

    private var doneListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Without a chosen location the activity closes with the RESULT_CANCELED set in
            // onCreate, so the host does not keep the new widget.
            if (locationId == null) {
                Toast.makeText(this@ForecastSmallWidgetConfigureActivity, "NO CITY CHOSEN", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            val context: Context = this@ForecastSmallWidgetConfigureActivity
            var cache = ForecastSmallWidgetUpdater.config
            val config = ForecastSmallWidgetConfig()
            config.lastUpdateTime = 0
            config.locationId = locationId

            // A missing or empty cache is replaced by a new one with the updater's identity; this
            // widget's config is then put under appWidgetId, replacing any earlier entry for the
            // same id.
            if (cache == null || cache.map.isNullOrEmpty()) {
                cache = WidgetCache()
                cache.identity = ForecastSmallWidgetUpdater.identity
                cache.map = mutableMapOf()
            }
            cache.map?.put(appWidgetId, config)
            ForecastSmallWidgetUpdater.saveCache(cache)

            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)
            // The result is set before finish so the host gets the widget id with RESULT_OK, and
            // the sync task is scheduled so the placed widget can receive data.
            SyncWorker.scheduleSyncTask(context, true)
            finish()
        }
    }

    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // Sets the result to cancelled by default, so backing out or any early finish leaves the
        // widget unadded.
        setResult(RESULT_CANCELED)
        binding = WidgetSmallAirConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        // If this activity was started with an intent without an app widget ID, finish with an error.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        initData()
    }

    /**
     * Builds the preview from getWeather for locationId with scene HOME_AUTO_REFRESH; a null or
     * invalid response leaves the container empty because it was cleared first.
     */
    override suspend fun updateHostView() { // 清空已有的要更新的widget
        binding.activityWidgetConfigWidgetContainer.removeAllViews()

        // 获取view
        val locWeaResp = LocationWeatherManager.getWeather(
            this, locationId, false, false,
            false, false, false,
            scene = WbsScene.HOME_AUTO_REFRESH, null, false
        ) ?: return

        if (!locWeaResp.isValid()) {
            return
        }
        val lwDO: LocationWeatherDO = locWeaResp.data!!

        val view = ForecastSmallWidgetUpdater.getView(this, lwDO)

        // 更新view
        val lp = FrameLayout.LayoutParams(
            ForecastSmallWidgetUpdater.desiredWidth,
            ForecastSmallWidgetUpdater.desiredHeight, Gravity.CENTER
        )
        // Cleared again after the suspending render, so an overlapping refresh replaces the preview.
        binding.activityWidgetConfigWidgetContainer.removeAllViews()
        view?.let { binding.activityWidgetConfigWidgetContainer.addView(it, lp) }
    }

    private fun initData() {
        binding.addButton.setOnClickListener(doneListener)

        // 初始化spinner
        locList = getLocationList()
        // An empty location list ends the activity with the cancelled result.
        if (locList.isEmpty()) {
            finish()
        }

        val strs = locList.map { it -> it.showName }.toList()
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_item, strs
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        this@ForecastSmallWidgetConfigureActivity.adapter = adapter
        binding.spLoc.setAdapter(this@ForecastSmallWidgetConfigureActivity.adapter)
        binding.spLoc.setOnItemSelectedListener(selectListener)
        // Selecting the first item makes the listener pick a default location and draw its
        // preview.
        binding.spLoc.setSelection(0)
    }
}
