/*
 * newInstance puts the place's id in the arguments, and onCreate reads it back. onCreateView
 * inflates the layout and runs initView, which wires both lists, observes viewModel.data and then
 * asks the view model to load. Each state shows the loading, error or content view, and only a
 * CHANGED state fills the texts, arc and lists. The binding lives only between onCreateView and
 * onDestroyView, while the adapters and view model last as long as the fragment.
 */
package top.cyvatia.weather.ui.air

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import top.cyvatia.weather.R
import top.cyvatia.weather.base.component.BaseBottomSheetFragment
import top.cyvatia.weather.databinding.FragmentAirConditionBinding
import top.cyvatia.weather.ui.weather.LoadState
import top.prinetec.base.util.ViewUtil

/**
 * Air quality of one saved place, as a full-height bottom sheet: the AQI arc, its level and tip,
 * each pollutant, and the AQI of the coming days.
 */
class AirConditionFragment : BaseBottomSheetFragment(true) {

    private var _binding: FragmentAirConditionBinding? = null
    /**
     * Reading this before onCreateView has inflated the layout throws.
     */
    private val binding get() = _binding!!

    private var locationId: Int? = null

    private val viewModel by viewModels<AirConditionViewModel>()

    private val pollutionAdapter = AirPollutionAdapter()

    private val dailyAdapter = DailyAqiConditionAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt gives 0 for an absent key, so locationId is null only when there are no
        // arguments at all.
        locationId = arguments?.getInt(KEY_LOCATION_ID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAirConditionBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be collected; binding must not be read
        // after this point.
        _binding = null
    }

    private fun initView() {
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.listPollutions.adapter = pollutionAdapter
        binding.listPollutions.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.listAirForecast.adapter = dailyAdapter
        binding.listAirForecast.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Tied to the view's lifecycle, so the observer goes away with the view, and a rebuilt
        // view registers a fresh one.
        viewModel.data.observe(viewLifecycleOwner) {
            binding.loading.visibility = ViewUtil.toVisibility(it.state == LoadState.LOADING)
            binding.tvError.visibility = ViewUtil.toVisibility(it.state == LoadState.FAILED)
            binding.svContent.visibility = ViewUtil.toVisibility(it.state == LoadState.CHANGED)
            // LOADING and FAILED stop here and leave the earlier content as it was, hidden behind
            // the scroll view.
            if (it.state != LoadState.CHANGED) return@observe
            binding.title.text = it.title
            it.air?.let { air ->
                binding.arcView.progress = air.aqi ?: 0
                binding.arcView.progressColor = ViewUtil.parseColor(air.aqiColor)
                binding.arcView.text = air.aqi?.toString()
                binding.tvLevelDesc.text = air.aqiLevelDesc
                binding.tvTip.text = air.tip
                binding.tvRight.text = air.source?.let { source -> ViewUtil.toResString(R.string.data_from, source) }
                pollutionAdapter.update(air)
            }
            // Updated apart from air, so a state that has weather but no air still refreshes the
            // daily list.
            it.weather?.let { weather -> dailyAdapter.update(weather) }
        }
        // Loading starts only after the observer is attached; with a null locationId, nothing is
        // requested.
        locationId?.let { viewModel.loadAir(requireContext(), it) }
    }

    companion object {

        private const val KEY_LOCATION_ID = "KEY_LOCATION_ID"

        @JvmStatic
        fun newInstance(locationId: Int) =
            AirConditionFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_LOCATION_ID, locationId)
                }
            }
    }
}
