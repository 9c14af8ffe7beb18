/*
 * Turns a list of city zones into ViewPager pages, each titled with its zone's title and showing a
 * timeline for that zone. Each entry pairs a zone with a weak reference to its last created
 * fragment. Calling setCityList replaces every entry and drops all cached fragments.
 */
package top.cyvatia.weather.gallery.feed.city

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference
import top.cyvatia.weather.data.gallery.CityZoneDTO

class MultiCityPagerAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private class CityTabData(
        val zone: CityZoneDTO,
        var fragment: WeakReference<CityTimelineFragment>?
    )

    private var cityDataList: List<CityTabData> = emptyList()

    override fun getCount() = cityDataList.size

    /**
     * Reuses the cached fragment while it is still reachable; otherwise it creates a new one and
     * caches a weak reference to it.
     */
    override fun getItem(position: Int): Fragment =
        cityDataList[position].fragment?.get() ?: CityTimelineFragment.create(
            cityDataList[position].zone
        ).also { cityDataList[position].fragment = WeakReference(it) }

    override fun getPageTitle(position: Int): CharSequence? = cityDataList[position].zone.title

    fun setCityList(list: List<CityZoneDTO>) {
        cityDataList = list.map { CityTabData(it, null) }
        notifyDataSetChanged()
    }

}
