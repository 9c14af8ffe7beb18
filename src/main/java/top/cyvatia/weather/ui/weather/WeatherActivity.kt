/*
 * Shows one swipeable weather page per location and swaps between loading, error, upgrade-required
 * and content views as the view model's activityState changes. onCreate records an optional target
 * location id. initView then wires the adapter, starts loading through initContainer and observes
 * the state. When a CHANGED state arrives, the pages are refreshed and the pager scrolls once to
 * that id. The animated weather background reports colours, which are copied to the tool bar and
 * stored through CurrentShowingWeather. Weather notifications from CurrentShowingWeather switch
 * the background's drawer type.
 */
package top.cyvatia.weather.ui.weather

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import top.cyvatia.weather.R
import top.cyvatia.weather.databinding.ActivityWeatherBinding
import top.cyvatia.weather.ui.position.CityManageActivity
import top.cyvatia.weather.ui.weather.adapter.WeatherPageAdapter
import top.prinetec.base.component.BaseActivity
import top.prinetec.base.message.Notify
import top.prinetec.base.util.ViewUtil
import top.prinetec.base.util.moreThan

class WeatherActivity : BaseActivity(true) {
  companion object {
    const val TAG_LOCATION_ID = "LOCATION_ID"
  }

  private val viewModel by viewModels<WeatherViewModel>()
  private val TAG = "WeatherActivity"
  override fun getTAG(): String {
    return TAG
  }
  private lateinit var binding: ActivityWeatherBinding
  // location to scroll to once the pages have been loaded
  private var slideToId = 0
  private lateinit var adapter: WeatherPageAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityWeatherBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // A value of 0 means no target. A positive id waits here until the first CHANGED state,
    // because scrolling needs the pages to be loaded.
    slideToId = intent.getIntExtra(TAG_LOCATION_ID, 0)
    initView()
  }

  private fun initView() {
    adapter = WeatherPageAdapter(this, viewModel, binding.viewPager)
    binding.viewPager.adapter = adapter
    binding.viewPager.offscreenPageLimit = 1
    // The first load passes false. The retry callback below passes true for the same call.
    viewModel.initContainer(this, false)
    initWeatherView()
    // Null states are ignored. FAILED shows the error text from the pair's second value, or an
    // empty string when that value is null.
    val stateObserver: Observer<Pair<LoadState, String?>?> = Observer {
      if (it != null) {
        when (it.first) {
          LoadState.FAILED -> {
            ViewUtil.gone(binding.viewPager)
            binding.containerLoading.showError(
              ViewUtil.toResString(R.string.load_error),
              it.second ?: ""
            )
          }
          LoadState.CHANGED -> {
            ViewUtil.visible(binding.btnConfig)
            binding.containerLoading.hide()
            ViewUtil.visible(binding.viewPager)
            adapter.dataChanged()
            // The id is cleared after use, so later CHANGED events keep whatever page the user is
            // on.
            if (slideToId moreThan 0) {
              adapter.scrollToLocation(slideToId)
              slideToId = 0
            }
          }
          LoadState.LOADING, LoadState.INIT -> {
            ViewUtil.gone(binding.viewPager)
            binding.containerLoading.showLoading()
          }
          LoadState.MUST_UPGRADE -> {
            ViewUtil.gone(binding.viewPager)
            binding.containerLoading.showUpgrade()
          }
        }
      }
    }
    viewModel.activityState.observe(this, stateObserver)
    binding.btnConfig.setOnClickListener {
      startActivity(Intent(this, CityManageActivity::class.java))
    }
    binding.dotsIndicator.setViewPager(binding.viewPager)
    // The dots are shown only with two or more pages: one location hides them, and two locations
    // show them. All three callbacks recompute this from the adapter's current itemCount.
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onChanged() {
        binding.dotsIndicator.visibility =
          ViewUtil.toVisibility(adapter.itemCount moreThan 1)
      }

      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        binding.dotsIndicator.visibility =
          ViewUtil.toVisibility(adapter.itemCount moreThan 1)
      }

      override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        binding.dotsIndicator.visibility =
          ViewUtil.toVisibility(adapter.itemCount moreThan 1)
      }
    })
    // The indicator's own observer is registered separately from the visibility observer above, so
    // it also follows insertions and removals.
    adapter.registerAdapterDataObserver(binding.dotsIndicator.adapterDataObserver)
    binding.containerLoading.setRetryCallback {
      viewModel.initContainer(this, true)
    }
  }

  private fun initWeatherView() {
    // The last cached colour is applied at once, so the tool bar and loading container do not wait
    // for the animated view's first colour callback.
    CurrentShowingWeather.cache?.let {
      binding.toolContainer.setBackgroundColor(
        ViewUtil.getColorWithAlpha(
          1f,
          it
        )
      )
      binding.containerLoading.setBackgroundColor(ViewUtil.getColorWithAlpha(1f, it))
    }
    binding.dynamicWeatherView.setOnColorChanged {
      // Only the view update is posted to the UI thread. saveColorIfLocal runs on whichever thread
      // delivered the colour.
      runOnUiThread {
        binding.toolContainer.setBackgroundColor(
          ViewUtil.getColorWithAlpha(
            1f,
            it
          )
        )
      }
      CurrentShowingWeather.saveColorIfLocal(
        it,
        adapter.currentShownLocationId()
      )
    }
    // Each notified weather changes the animated background to the layer type of its skycon.
    Notify.of(CurrentShowingWeather::class.java).observe(this) {
      Log.d(TAG, "initView: received show weather $it")
      binding.dynamicWeatherView.drawerType =
        it.skycon.layerType
    }
  }

  override fun onResume() {
    binding.dynamicWeatherView.onResume()
    super.onResume()
  }

  override fun onPause() {
    binding.dynamicWeatherView.onPause()
    super.onPause()
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun applyWindowPadding(top: Int, bottom: Int) {
    super.applyWindowPadding(top, bottom)
    ViewUtil.applyPaddingBottom(binding.toolContainer, R.string.TAG_MARGIN_BOTTOM, bottom)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // For an intent delivered while the activity already exists, only a positive id scrolls, and
    // it does so at once without waiting for a CHANGED state.
    intent?.getIntExtra(TAG_LOCATION_ID, 0)?.takeIf { it > 0 }?.run {
      Log.i(TAG, "onNewIntent: scroll to $this")
      adapter.scrollToLocation(this)
    }
  }
}
