/*
 * Supplies two pages for the city gallery's ViewPager: position 0 is a timeline for the zone id
 * passed in, and any other position is a multi-city pager. Titles follow the same split, and
 * getCount fixes the page count at two.
 */
package top.cyvatia.weather.gallery.feed.city

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import top.cyvatia.weather.R
import top.cyvatia.weather.data.gallery.CityZoneDTO
import top.prinetec.base.util.ViewUtil

/**
 * This behavior flag lets only the page on screen reach the RESUMED state.
 */
class CityGalleryPagerAdapter(fm: FragmentManager, private val zoneId: Long) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            // timeline of the requested city
            CityTimelineFragment.create(CityZoneDTO(zoneId = zoneId))
        } else {
            MultiCityFragment.create()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (position == 0) return ViewUtil.toResString(R.string.tab_recommend)
        return ViewUtil.toResString(R.string.tab_cities)
    }

    override fun getCount(): Int {
        return 2
    }

}
