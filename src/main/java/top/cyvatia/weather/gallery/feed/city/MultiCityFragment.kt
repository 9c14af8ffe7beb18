/*
 * Shows a tab strip over a ViewPager with one timeline page per city, filled with a fixed list of
 * two zones. initView builds the adapter, links the tabs to the pager, hands the adapter its list,
 * and then restyles whatever tabs now exist. Because of this order, restyling only reaches tabs
 * created by then.
 */
package top.cyvatia.weather.gallery.feed.city

import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import top.cyvatia.weather.R
import top.cyvatia.weather.data.gallery.CityZoneDTO
import top.cyvatia.weather.databinding.FragmentMultiCityBinding
import top.cyvatia.weather.gallery.feed.FeedViewModel
import top.prinetec.base.component.BindingFragment
import top.prinetec.base.util.ViewUtil

class MultiCityFragment : BindingFragment<FragmentMultiCityBinding>() {
    private var pagerAdapter: MultiCityPagerAdapter? = null
    override fun getTAG() = "MainCityGalleryFragment"

    /**
     * The owner is the activity, so this instance is shared with any fragment that scopes
     * FeedViewModel to the same activity.
     */
    private val viewModel: FeedViewModel by viewModels({ requireActivity() })


    companion object {
        fun create(): MultiCityFragment {
            return MultiCityFragment()
        }
    }

    override fun initView() {

        // Multi Cities Manager
        pagerAdapter = MultiCityPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter

        // tab
        binding.tab.setupWithViewPager(binding.viewPager)

        // Runs after setupWithViewPager, so the adapter's notifyDataSetChanged rebuilds the tabs
        // from these titles.
        pagerAdapter?.setCityList(
            listOf(
                CityZoneDTO("上海", zoneId = 1L),
                CityZoneDTO("北京", zoneId = 2L)
            )
        )

        // Must follow setCityList; tabs added later keep the default look.
        binding.tab.initBackground()
    }

}

/**
 * Gives each TextView inside every current tab the city tab background and padding of px(10)
 * horizontally and px(4) vertically.
 */
private fun TabLayout.initBackground() {
    for (i in 0 until tabCount) {
        val tab = getTabAt(i)
        tab?.view?.children?.mapNotNull { it as? TextView }?.forEach {
            it.setBackgroundResource(R.drawable.bg_city_tab)
            it.setPadding(ViewUtil.px(10).toInt(), ViewUtil.px(4).toInt(), ViewUtil.px(10).toInt(), ViewUtil.px(4).toInt())
        }
    }
}
