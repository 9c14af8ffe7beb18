/*
 * Supplies the gallery's two tabs to a ViewPager. Position 0 is the recommend feed and any other
 * position is the multi-city feed, each with a matching title from string resources. Only the
 * current page's fragment is resumed.
 */
package top.cyvatia.weather.gallery.feed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import top.cyvatia.weather.R
import top.cyvatia.weather.gallery.feed.city.MultiCityFragment
import top.cyvatia.weather.gallery.feed.recommend.RecommendFeedFragment
import top.prinetec.base.util.toResString

class GalleryMainPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Each call builds a new fragment through the create factories.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            RecommendFeedFragment.create()
        } else {
            MultiCityFragment.create()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) {
            toResString(R.string.tab_recommend)
        } else {
            toResString(R.string.tab_cities)
        }
    }

    override fun getCount(): Int = 2
}
