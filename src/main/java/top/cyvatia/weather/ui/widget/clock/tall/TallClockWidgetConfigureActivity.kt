/*
 * Lets the user set up a newly placed tall clock widget by choosing a location, toggling the dark
 * background and lunar switches, and checking a live preview. onCreate reads the widget id and
 * calls initData, which wires up the spinner and switches. Each selection or switch change edits
 * the shared config and calls updateView, which cancels any running preview job and launches
 * updateHostView. The done button stores config under the widget id in the TallClockWidgetUpdater
 * cache, returns RESULT_OK and schedules a sync.
 */
package top.cyvatia.weather.ui.widget.clock.tall

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.SpinnerAdapter
import android.widget.Toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import top.cyvatia.weather.R
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.databinding.WidgetConfigureTallClockBinding
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.service.SyncWorker
import top.cyvatia.weather.ui.widget.BaseWidgetConfigActivity
import top.cyvatia.weather.ui.widget.WidgetCache
import top.prinetec.base.entity.isValid
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil

class TallClockWidgetConfigureActivity : BaseWidgetConfigActivity() {

    private val TAG: String = "TallClockWidgetConfigureActivity"

    override fun getTAG() = TAG

    /**
     * The listeners edit this one instance, and the done button saves this same instance under
     * appWidgetId.
     */
    val config = TallClockWidgetConfig().apply {
        lastUpdateTime = 0
    }

    /**
     * Holds the current preview coroutine so that a newer change can cancel it.
     */
    private var job: Job? = null
    private lateinit var adapter: SpinnerAdapter

    private lateinit var binding: WidgetConfigureTallClockBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is set to cancelled first, so leaving without confirming makes the widget
        // host drop the widget.
        setResult(RESULT_CANCELED)

        binding = WidgetConfigureTallClockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            appWidgetId = it.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }
        // Without a valid widget id there is nothing to configure.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        initData()
    }

    private fun initData() {
        // 默认对号点击监听器:完成widget的配置，并尝试定时更新
        binding.addButton.setOnClickListener(doneListener)

        // 初始化城镇选择Spinner
        locList = getLocationList()
        if (locList.isEmpty()) {
            finish()
        }
        // The spinner labels come from locList in its own order, so a spinner position indexes
        // locList directly.
        adapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_item,
            locList.map { it.showName }.toList()
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.spLoc.adapter = adapter
        binding.spLoc.onItemSelectedListener = selectListener
        // The spinner starts on the first location in locList.
        binding.spLoc.setSelection(0)

        // 时钟配置控件
        binding.tallDarkSwitch.setOnCheckedChangeListener(switchListener)
        binding.tallLunarSwitch.setOnCheckedChangeListener(switchListener)
    }

    /**
     * 监听城镇选择事件
     */
    protected var selectListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?, view: View?, position: Int, id: Long
        ) {
            // Both the activity's locationId and config are updated, because the done button
            // checks and saves them separately.
            locationId = locList[position].locationId
            config.locationId = locationId
            updateView()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            LogUtil.logI(TAG, "onNothingSelected")
        }
    }

    private fun updateView() {
        // Only the latest change's render should finish. For example, toggling dark and then lunar
        // quickly cancels the first job before the second one starts.
        job?.cancel()
        job = scope.launch(Dispatchers.Main) {
            updateHostView()
        }
    }

    /**
     * 简单地将配置好的WidgetView从头至尾添加渲染一次，方便用户选择
     *
     * 如果网络天气未返回或失败则不显示
     */
    override suspend fun updateHostView() {
        // The old preview is removed before the fetch, so a stale view is not shown while loading.
        binding.activityWidgetConfigWidgetContainer.removeAllViews()
        // The loading view shows while the weather is fetched and the preview rendered.
        val loading = binding.loading
        ViewUtil.visible(loading)
        // allowWeatherCache = false fetches fresh weather. If the result is not valid, the
        // container stays empty.
        val wbr = LocationWeatherManager.getWeather(
            this,
            locationId,
            scene = WbsScene.HOME_AUTO_REFRESH,
            allowWeatherCache = false
        )
        if (!wbr.isValid()) {
            ViewUtil.gone(loading)
            return
        }

        // 渲染WidgetView显示
        val lwdo: LocationWeatherDO = wbr.data!!
        // The preview is built by the same updater the widget uses, with the current unsaved
        // config.
        val views = TallClockWidgetUpdater.getView(this, lwdo, config, null, true)
        val res = views?.apply(applicationContext, binding.activityWidgetConfigWidgetContainer)
        // The preview takes the updater's desired width and height and is centred in the
        // container.
        val params = FrameLayout.LayoutParams(
            TallClockWidgetUpdater.desiredWidth,
            TallClockWidgetUpdater.desiredHeight,
            Gravity.CENTER
        )
        ViewUtil.gone(loading)
        // Cleared again after the suspending render, so an overlapping refresh replaces the preview.
        binding.activityWidgetConfigWidgetContainer.removeAllViews()
        res?.let {
            binding.activityWidgetConfigWidgetContainer.addView(res, params)
        }
    }

    /**
     * 响应用户确认选择，保存配置，并尝试定时更新
     */
    private var doneListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // just return a cancel result if user had not chosen a city value.
            if (locationId == null) {
                Toast.makeText(this@TallClockWidgetConfigureActivity, "NO CITY CHOSEN", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            // refresh cache's 'config' value and save the cache.
            var cache = TallClockWidgetUpdater.config
            config.locationId = locationId
            val cacheMap = cache?.map
            // A missing cache or an empty map is replaced by a new cache that carries this
            // updater's identity.
            if (cache == null || cacheMap.isNullOrEmpty()) {
                cache = WidgetCache<TallClockWidgetConfig>().apply {
                    identity = TallClockWidgetUpdater.identity
                    map = mutableMapOf()
                }
            }
            val map = cache.map
            // Entries are keyed by appWidgetId, so configuring the same id again overwrites its
            // earlier config.
            map?.put(appWidgetId, config)
            TallClockWidgetUpdater.saveCache(cache)
            // set RESULT_OK as we have already finished the config staff.
            val resultValue = Intent().apply {
                // The configured widget id is returned in the result intent, as the app widget
                // host expects from a configure activity.
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            setResult(RESULT_OK, resultValue)
            // This is called after saveCache, so the stored cache already holds this widget's
            // config when the sync is scheduled.
            SyncWorker.scheduleSyncTask(this@TallClockWidgetConfigureActivity, true)
            finish()
        }
    }

    private val switchListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { view, check ->
            if (view == null) return@OnCheckedChangeListener
            // Both switches share this listener and are told apart by view id. Each change writes
            // its flag into config and then redraws the preview.
            when (view.id) {
                R.id.tall_dark_switch -> {
                    LogUtil.logI(TAG, "dark $check")
                    config.darkBackground = check
                    updateView()
                }
                R.id.tall_lunar_switch -> {
                    LogUtil.logI(TAG, "lunar $check")
                    config.lunar = check
                    updateView()
                }
                else -> {
                }
            }
        }
}
