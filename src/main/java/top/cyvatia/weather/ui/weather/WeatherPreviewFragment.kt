/*
 * Loads a search result's forecast into a bottom sheet and lets the user keep it. The
 * SearchLocationItem arrives through the arguments. loadPreview asks a fragment-scoped
 * WeatherViewModel for the forecast and moves the loading container through its loading, error and
 * hidden states. Once data arrives, its location id is stored in both the fragment and the card
 * delegate, and that id decides whether the Add button shows.
 */
package top.cyvatia.weather.ui.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import top.cyvatia.weather.base.component.BaseBottomSheetFragment
import top.cyvatia.weather.data.wbs.res.SearchLocationItem
import top.cyvatia.weather.databinding.FragmentWeatherPreviewBinding
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.ui.weather.adapter.WeatherListAdapter
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil

private const val ARG_LOCATION_SEARCH = "ARG_LOCATION_SEARCH"
private const val TAG = "WeatherPreviewFragment"

/**
 * Weather of a search result as a full-height bottom sheet. The forecast is kept only in memory
 * until Add saves the place; then the sheet and the search screen close.
 */
class WeatherPreviewFragment : BaseBottomSheetFragment(true) {

    private var _binding: FragmentWeatherPreviewBinding? = null
    private val binding get() = _binding!!

    /**
     * Separate from the activity-scoped instance that the saved location pages share.
     */
    private val viewModel by viewModels<WeatherViewModel>()

    private var location: SearchLocationItem? = null

    /**
     * Set once the preview has loaded; Add saves the entry kept under this id.
     */
    private var locationId: Int? = null

    /**
     * Starts without a location id; loadPreview fills it in when data arrives.
     */
    private val delegate = WeatherCardDelegate(this, null)

    private val adapter = WeatherListAdapter(delegate)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        location = arguments?.getParcelable(ARG_LOCATION_SEARCH)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWeatherPreviewBinding.inflate(inflater, container, false)
        // initView runs here, so it sees the fresh binding and starts loading at once.
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initView() {
        binding.listCards.adapter = adapter
        binding.listCards.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Hidden at first because locationId is still null.
        binding.btnAdd.visibility = ViewUtil.toVisibility(locationId != null)
        binding.btnAdd.setOnClickListener {
            // Does nothing until a preview has loaded. After that it saves the place, closes the
            // sheet and finishes the hosting activity.
            locationId?.let {
                LocationWeatherManager.addItem(it)
                dismiss()
                requireActivity().finishAfterTransition()
            }
        }
        binding.containerLoading.setRetryCallback { loadPreview() }
        loadPreview()
    }

    private fun loadPreview() {
        // Without a location the error is shown with retry turned off, because retrying could not
        // succeed.
        val item = location ?: run {
            LogUtil.safeAssert(TAG, "no location to preview")
            binding.containerLoading.showError(enableRetry = false)
            return
        }
        binding.containerLoading.showLoading()
        // Each call gets a new LiveData from the view model, so a retry observes a fresh result.
        viewModel.fillSearchLocation(item).observe(viewLifecycleOwner) {
            // Null when the forecast could not be fetched.
            if (it?.cards == null) {
                binding.containerLoading.showError()
                return@observe
            }
            binding.containerLoading.hide()
            locationId = it.locationId
            // Kept in step with the delegate, which was built with a null id.
            delegate.locationId = it.locationId
            adapter.update(it.cards)
            binding.btnAdd.visibility = ViewUtil.toVisibility(true)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(item: SearchLocationItem) =
            WeatherPreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_LOCATION_SEARCH, item)
                }
            }
    }
}
