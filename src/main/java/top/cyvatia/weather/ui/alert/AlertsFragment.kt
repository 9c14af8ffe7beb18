/*
 * Bottom sheet that lists the weather alerts for one saved location. newInstance stores the
 * location id in the arguments, onCreate reads it back, and onCreateView inflates the layout and
 * runs initView. initView fetches the weather through LocationWeatherManager in a coroutine, hides
 * the loading view, and then shows either the alert list or the error view.
 */
package top.cyvatia.weather.ui.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import top.cyvatia.weather.base.component.BaseBottomSheetFragment
import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.databinding.FragmentAlertsBinding
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.ViewUtil

class AlertsFragment : BaseBottomSheetFragment(true) {

    private var _binding: FragmentAlertsBinding? = null
    /**
     * Valid only from onCreateView onward; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!

    private var locationId: Int? = null

    private var adapter = AlertAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, locationId stays null and is passed to getWeather as null. With
        // arguments, getInt always yields an Int, so a missing key reads as 0.
        arguments?.let {
            locationId = it.getInt(KEY_LOCATION_ID)
            locationId ?: throw IllegalArgumentException("where is locationId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAlertsBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The coroutine is tied to the view lifecycle, so it is cancelled with the view and does
        // not reach a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val data = LocationWeatherManager.getWeather(
                requireContext(),
                locationId,
                scene = WbsScene.HOME_AUTO_REFRESH,
            )
            binding.loading.visibility = ViewUtil.toVisibility(false)
            // The list is shown only for a successful result with more than zero alerts. A
            // failure, missing data or an empty alert list each show the error view instead.
            if (data.success && CommonUtil.moreThan(data.data?.weather?.alerts?.alerts?.size, 0)) {
                binding.error.visibility = ViewUtil.toVisibility(false)
                binding.list.visibility = ViewUtil.toVisibility(true)
                adapter.update(data.data?.weather?.alerts)
            } else {
                binding.error.visibility = ViewUtil.toVisibility(true)
                binding.list.visibility = ViewUtil.toVisibility(false)
            }
        }
    }


    companion object {

        private const val KEY_LOCATION_ID = "KEY_LOCATION_ID"

        @JvmStatic
        fun newInstance(locationId: Int) =
            AlertsFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_LOCATION_ID, locationId)
                }
            }
    }
}
