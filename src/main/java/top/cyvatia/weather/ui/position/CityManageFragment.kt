/*
 * Shows the saved city list below a fake search bar. Tapping the bar opens location search with a
 * shared-element transition named city_search. Tapping a city opens the weather screen for that
 * location id and finishes this activity. The adapter, touch helper and decoration are created
 * lazily on first use in initView. The view model's activityState drives refreshes: whenever it
 * reports CHANGED, the view model repopulates the adapter.
 */
package top.cyvatia.weather.ui.position

import android.content.Intent
import android.os.Bundle

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmStatic

import top.cyvatia.weather.R
import top.cyvatia.weather.databinding.FragmentCityManageBinding
import top.cyvatia.weather.ui.position.list.LocationAdapter
import top.cyvatia.weather.ui.position.list.LocationItemTouchHelper
import top.cyvatia.weather.ui.position.list.LocationListDecoration
import top.cyvatia.weather.ui.weather.LoadState
import top.cyvatia.weather.ui.weather.WeatherActivity
import top.prinetec.base.component.BindingFragment
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.ViewUtil

class CityManageFragment : BindingFragment<FragmentCityManageBinding>(true) {

    private val searchViewModel by viewModels<CityManageViewModel>()
    /**
     * Finishing the activity after the start leaves the city manager off the back stack, so back
     * from the weather screen does not return here.
     */
    private val onLocClickedListener = { id: Int ->
        startActivity(Intent(requireContext(), WeatherActivity::class.java).apply {
            putExtra("LOCATION_ID", id)
        })
        requireActivity().finish()
    }
    private val listAdapter: LocationAdapter by CommonUtil.lazyUnsafe {
        LocationAdapter(
            searchViewModel,
            onLocClickedListener
        )
    }
    /**
     * Wraps the adapter, so creating this helper first also creates listAdapter.
     */
    private val touchHelper: ItemTouchHelper by CommonUtil.lazyUnsafe {
        ItemTouchHelper(LocationItemTouchHelper(listAdapter))
    }
    private val decoration: LocationListDecoration by CommonUtil.lazyUnsafe {
        LocationListDecoration()
    }

    private val TAG: String = "CityManageFragment"

    override fun getTAG(): String {
        return TAG
    }

    override fun initView() {
        initToolbar(binding.toolbar)
        ViewUtil.setStatusBarTextDark(requireWindow(), true)
        binding.includeFakeSearch.root.setOnClickListener {
            val intent = LocationSearchFragment.createHolderIntent(requireContext())
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), it, "city_search"
            )
            startActivity(intent, options.toBundle())
        }
        binding.listCities.adapter = listAdapter
        binding.listCities.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.listCities.addItemDecoration(decoration)
        touchHelper.attachToRecyclerView(binding.listCities)

        // Tied to viewLifecycleOwner so the observer is dropped with the view; states other than
        // CHANGED are ignored.
        searchViewModel.activityState.observe(viewLifecycleOwner, { state ->
            if (state == LoadState.CHANGED) {
                searchViewModel.updateList(listAdapter)
            }
        })
        // Fills the list at once. If activityState already holds CHANGED, the observer also fires
        // on registration, so the list may be updated twice.
        searchViewModel.updateList(listAdapter)
    }

    override fun applyWindowPadding(topPadding: Int, bottom: Int) {
        super.applyWindowPadding(topPadding, bottom)
        // Shifts the toolbar down by the top inset and the list up by the bottom inset, so neither
        // sits under the system bars.
        ViewUtil.applyMarginTop(binding.toolbar, R.string.TAG_MARGIN_TOP, topPadding)
        ViewUtil.applyMarginBottom(binding.listCities, R.string.TAG_MARGIN_BOTTOM, bottom)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            CityManageFragment().apply {
                // The bundle is left empty, so the fragment receives no parameters.
                arguments = Bundle().apply {
                }
            }
    }
}
