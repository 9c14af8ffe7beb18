package top.cyvatia.weather.gallery.feed.city

import android.os.Bundle
import top.cyvatia.weather.data.gallery.CityZoneDTO
import top.cyvatia.weather.databinding.FragmentTimelineCityBinding
import top.prinetec.base.component.BindingFragment

class CityTimelineFragment : BindingFragment<FragmentTimelineCityBinding>() {

    override fun initView() {}

    companion object {
        private const val TAG_ZONE_ID = "ZONE_ID"

        /**
         * Factory used by both pager adapters; every call returns a new instance, which keeps the
         * zone's id in its arguments under TAG_ZONE_ID.
         */
        fun create(zone: CityZoneDTO): CityTimelineFragment {
            return CityTimelineFragment().apply {
                arguments = Bundle().apply { putLong(TAG_ZONE_ID, zone.zoneId) }
            }
        }

    }
}
