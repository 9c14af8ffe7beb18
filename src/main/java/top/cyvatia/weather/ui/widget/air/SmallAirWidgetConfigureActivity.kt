/*
 * Lets the user pick a saved location for a newly placed small air widget and shows a live preview
 * before it is added. onCreate marks the result as canceled, reads the widget id, then initData
 * fills a spinner from getLocationList. Each selection copies the chosen locationId into config
 * and refreshes the preview on the main dispatcher. The add button stores config in
 * SmallAirWidgetUpdater's WidgetCache under appWidgetId, saves the cache, returns RESULT_OK with
 * the id, and schedules a sync. locationId, locList, appWidgetId and scope are inherited state
 * shared by these steps.
 */
package top.cyvatia.weather.ui.widget.air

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

/** The configuration screen for the [SmallAirWidget] AppWidget. */
class SmallAirWidgetConfigureActivity : BaseWidgetConfigActivity() {
    private lateinit var binding: WidgetSmallAirConfigureBinding
    private lateinit var adapter: SpinnerAdapter

    private val TAG: String = "SmallAirWidgetConfigureActivity"

    override fun getTAG() = TAG

    /**
     * A single instance serves both the preview and the saved entry, so what is previewed is what
     * gets stored.
     */
    val config: SmallAirWidgetConfig = SmallAirWidgetConfig().apply {
        lastUpdateTime = 0L
    }

    protected var selectListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The position indexes locList directly, because initData builds the adapter from
                // locList in the same order.
                locationId = locList[position].locationId
                config.locationId = locationId
                // updateHostView suspends and touches views, so it runs in a coroutine on the main
                // dispatcher; quick reselections can overlap.
                scope.launch(Dispatchers.Main) {
                    updateHostView()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                LogUtil.logI(TAG, "onNothingSelected")
            }
        }

    private val doneListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // With no location the result stays RESULT_CANCELED from onCreate, so the host drops
            // the widget.
            if (locationId == null) {
                Toast.makeText(
                    this@SmallAirWidgetConfigureActivity,
                    "NO CITY CHOSEN",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
                return
            }
            var cache: WidgetCache<SmallAirWidgetConfig>? = SmallAirWidgetUpdater.config
            config.locationId = locationId
            // A missing or empty cache is replaced by a fresh one tagged with the updater's
            // identity; otherwise existing widgets' entries are kept.
            if (cache == null || cache.map.isNullOrEmpty()) {
                cache = WidgetCache()
                cache.identity = SmallAirWidgetUpdater.identity
                cache.map = mutableMapOf()
            }
            // put replaces any earlier entry for the same appWidgetId rather than adding a
            // duplicate.
            cache.map?.put(appWidgetId, config)
            SmallAirWidgetUpdater.saveCache(cache)
            // The host only accepts the placement when the result intent carries the same widget
            // id.
            Intent().also { resultValue ->
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                setResult(Activity.RESULT_OK, resultValue)
            }
            SyncWorker.scheduleSyncTask(this@SmallAirWidgetConfigureActivity, true)
            finish()
        }
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // Set the result to CANCELED. This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(Activity.RESULT_CANCELED)

        // Set the view layout resource to use.
        binding = WidgetSmallAirConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Find the widget id from the intent.
        intent.extras?.let {
            // A missing extra falls back to INVALID_APPWIDGET_ID, which the next check rejects.
            appWidgetId = it.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        // If this activity was started with an intent without an app widget ID, finish.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        initData()
    }

    /**
     * Fetches weather for the current locationId with updateWidget false, then builds the widget's
     * RemoteViews in preview mode with no widget id. It applies them into the container at the
     * updater's desired size, centered.
     */
    override suspend fun updateHostView() {
        // Cleared before the suspending fetch and again just before the add, so an overlapping
        // refresh cannot leave two previews in the container.
        binding.activityWidgetConfigWidgetContainer.removeAllViews()

        val ret = LocationWeatherManager.getWeather(
            context = this,
            locationId = locationId,
            scene = WbsScene.HOME_AUTO_REFRESH,
            updateWidget = false
        )
        // An invalid result leaves the container empty, since it was already cleared above.
        if (!ret.isValid()) return
        // Inflate the widget's remote views into the preview container.
        val hostView = SmallAirWidgetUpdater.getView(
            this,
            data = ret.data!!,
            config = config,
            widgetId = null,
            preview = true
        )?.apply(applicationContext, binding.activityWidgetConfigWidgetContainer)

        // Add the view to the host activity.
        val lp = FrameLayout.LayoutParams(
            SmallAirWidgetUpdater.desiredWidth,
            SmallAirWidgetUpdater.desiredHeight,
            Gravity.CENTER
        )
        binding.activityWidgetConfigWidgetContainer.removeAllViews()
        // A null view from getView leaves the container empty rather than failing.
        hostView?.let { view -> binding.activityWidgetConfigWidgetContainer.addView(view, lp) }
    }

    private fun initData() {
        binding.addButton.setOnClickListener(doneListener)

        locList = getLocationList()
        if (locList.isEmpty()) finish()
        val list = locList.map { it.showName }
        adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, list).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.spLoc.adapter = adapter
        binding.spLoc.onItemSelectedListener = selectListener
        // Starts on the first entry, which the listener maps to locList[0].
        binding.spLoc.setSelection(0)
    }
}
