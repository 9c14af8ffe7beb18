package top.cyvatia.weather.ui.weather.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import top.cyvatia.weather.ui.weather.WeatherViewModel

class WeatherPageAdapter(
    fa: FragmentActivity,
    private val delegate: WeatherViewModel,
    private val viewPager: ViewPager2,
) : FragmentStateAdapter(fa) {

    /**
     * Assigning this does not by itself notify the adapter.
     */
    var dataList: List<Int> = emptyList()

    override fun getItemCount(): Int = dataList.size

    override fun createFragment(position: Int): Fragment =
        delegate.createFragment(dataList[position])

    /**
     * The location id is the stable item id, so each location keeps its fragment when the order
     * changes. Ids must be unique.
     */
    override fun getItemId(position: Int): Long =
        dataList.getOrNull(position)?.toLong() ?: RecyclerView.NO_ID

    /**
     * Fragments whose location id has left dataList are not kept.
     */
    override fun containsItem(itemId: Long): Boolean =
        dataList.contains(itemId.toInt())

    fun dataChanged() {
        delegate.dataSetChanged(this)
    }

    fun currentShownLocationId(): Int? =
        dataList.getOrNull(viewPager.currentItem)

    fun scrollToLocation(locationId: Int) {
        val index = dataList.indexOf(locationId)
        // An unknown id leaves the current page unchanged. Posted, so that on a start from the
        // cache the pager has laid out its pages first; a smooth scroll before that is dropped.
        if (index >= 0) viewPager.post { viewPager.currentItem = index }
    }
}
