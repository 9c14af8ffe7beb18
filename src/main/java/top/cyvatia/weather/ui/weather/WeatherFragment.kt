/*
 * Shows one saved location's weather cards in a swipe-to-refresh list, fed by a WeatherViewModel
 * that the whole hosting activity shares. The location id comes from the arguments set by
 * newInstance. onCreate builds the delegate and adapter from that id, and onActivityCreated wires
 * the views, gets the view model and then observes that location's LiveData. Each emitted
 * WeatherListData stops the spinner and records its refresh time. When the cards need redrawing,
 * it also updates the adapter and publishes the skycon on the CurrentShowingWeather channel, or
 * keeps the skycon in pendingWeather while the page is below RESUMED. onResume refreshes when the
 * last data is older than five minutes and sends the stored skycon again.
 */
package top.cyvatia.weather.ui.weather

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import top.cyvatia.weather.R
import top.cyvatia.weather.databinding.FragmentWeatherBinding
import top.cyvatia.weather.ui.weather.adapter.WeatherListAdapter
import top.cyvatia.weather.ui.weather.adapter.WeatherListDecoration
import top.cyvatia.weather.ui.weather.data.WeatherListData
import top.prinetec.base.component.BaseFragment
import top.prinetec.base.message.Notify
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil

class WeatherFragment : BaseFragment(true), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val ARG_LOCATION_ID = "ARG_LOCATION_ID"
        private val TAG_PADDING = R.string.TAG_PADDING_TOP
        /**
         * 300000 ms. onResume compares this with the age of the last received data, so leaving and
         * coming back within this window sends no request.
         */
        private const val MIN_UPDATE_INTERVAL = 1000 * 60 * 5 // 5分钟更新一次

        /**
         * Callers should create the fragment through this so onCreate finds the id. Without
         * arguments, delegate and adapter stay uninitialised and locationId stays -1.
         */
        fun newInstance(locationId: Int) = WeatherFragment().apply {
            val bundle = Bundle()
            bundle.putInt(ARG_LOCATION_ID, locationId)
            arguments = bundle
        }
    }

    /**
     * Falls back to the numeric id until the first data arrives and supplies a title.
     */
    override fun getTAG(): String = "WeatherFragment:${data?.title ?: locationId}"

    private var _binding: FragmentWeatherBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. The refreshing property reads through it,
     * so it must not be used outside that span.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: WeatherViewModel

    private var locationId: Int = -1

    private lateinit var delegate: WeatherCardDelegate

    private lateinit var adapter: WeatherListAdapter

    private var data : WeatherListData? = null

    /**
     * Skycon held back by refreshData while the fragment is below RESUMED; it is cleared whenever
     * a value is sent to the channel.
     */
    private var pendingWeather : CurrentShowingWeather? = null

    /**
     * Taken from the data's weatherRefreshTime, not from the local clock. It stays 0 until data
     * arrives, so the first onResume always refreshes, because any current time minus 0 exceeds
     * the interval.
     */
    private var lastUpdatedTime = 0L

    /**
     * Mirrors the swipe layout's spinner, so the spinner itself is the only in-flight flag.
     */
    private var refreshing: Boolean
        get() = binding.containerSwipe.isRefreshing
        set(value) {
            binding.containerSwipe.isRefreshing = value
        }

    /**
     * Built on first use, after onCreate has set the adapter it is given.
     */
    private val decoration: WeatherListDecoration by CommonUtil.lazyUnsafe {
        WeatherListDecoration(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            locationId = it.getInt(ARG_LOCATION_ID)
            delegate = WeatherCardDelegate(this, locationId)
            adapter = WeatherListAdapter(delegate)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWeatherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        // Scoped to the activity, so every location page shares one view model and its
        // per-location LiveData map. It must exist before initData and onResume use it.
        viewModel = ViewModelProvider(requireActivity()).get(WeatherViewModel::class.java)
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Skips a new request while one is shown as running. Example: with lastUpdatedTime
        // 1000000, a current time of 1250000 gives 250000 and sends no request, while 1400000
        // gives 400000 and triggers a non-forced refresh.
        if (!refreshing) {
            val current = System.currentTimeMillis()
            if (current - lastUpdatedTime > MIN_UPDATE_INTERVAL) {
                LogUtil.logI(getTAG(), "onResume start refreshing")
                refreshing = true
                viewModel.refresh(requireContext(), locationId, init = true, force = false)
            }
        }
        // 立即发送一次
        data?.skycon?.let {
            LogUtil.logD(getTAG(), "onResume send data immediately")
            // Sending the latest stored skycon replaces whatever refreshData left pending.
            pendingWeather = null
            Notify.getChannel(CurrentShowingWeather::class.java).value = CurrentShowingWeather(
                it,
                locationId
            )
        }
    }

    private fun initView() {
        binding.containerSwipe.apply {
            setOnRefreshListener(this@WeatherFragment)
            setColorSchemeColors(ViewUtil.toResColor(R.color.colorAccent))
        }
        binding.listWeatherCard.apply {
            adapter = this@WeatherFragment.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(decoration)
        }
    }


    private fun initData() {
        // init returns null for an id missing from the view model's map, and then nothing is
        // observed. viewLifecycleOwner stops delivery after onDestroyView, when binding is null.
        viewModel.init(locationId)?.observe(
            viewLifecycleOwner,
            {
                if (it != null) {
                    refreshData(it)
                }
            }
        )
    }

    private fun refreshData(data: WeatherListData) {
        LogUtil.logD(getTAG(), "refreshData")
        // Any emission ends the spinner started by onResume or a swipe, including one that reports
        // no change.
        refreshing = false
        this.data = data
        lastUpdatedTime = data.weatherRefreshTime

        // When needRefresh is false, the data is stored but neither the cards nor the channel are
        // updated, unless this page shows no cards yet (e.g. it was re-created).
        if (data.needRefresh || adapter.itemCount == 0) {
            data.skycon?.let {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    LogUtil.logD(getTAG(), "send data immediately")
                    pendingWeather = null
                    Notify.getChannel(CurrentShowingWeather::class.java).value =
                        CurrentShowingWeather(it, locationId)
                } else {
                    LogUtil.logD(getTAG(), "pending send data")
                    pendingWeather = CurrentShowingWeather(it, locationId)
                }
            }
            // Requires cards to be non-null whenever this branch runs.
            adapter.update(data.cards!!)
        }
    }

    override fun applyWindowPadding(top: Int, bottom: Int) {
        // Insets that arrive before STARTED are dropped, not stored.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        binding.containerSwipe.setProgressViewOffset(false, 0, top)
        ViewUtil.applyMarginTop(binding.listWeatherCard, TAG_PADDING, top)
        decoration.setBottom(bottom + ViewUtil.px(44).toInt())
    }

    override fun onRefresh() {
        // A swipe always forces a request with the manual scene. The layout turns the spinner on
        // itself, and refreshData turns it off when the LiveData emits.
        viewModel.refresh(requireContext(), locationId, init = false, force = true)
    }
}
