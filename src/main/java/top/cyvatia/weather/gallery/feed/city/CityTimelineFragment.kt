package top.cyvatia.weather.gallery.feed.city

import top.cyvatia.weather.data.gallery.CityZoneDTO
import top.cyvatia.weather.databinding.FragmentTimelineCityBinding
import top.prinetec.base.component.BindingFragment

class CityTimelineFragment : BindingFragment<FragmentTimelineCityBinding>() {

    override fun initView() {}

    companion object {
        /**
         * Factory used by both pager adapters; every call returns a new instance.
         */
        fun create(zone: CityZoneDTO): CityTimelineFragment {
            return CityTimelineFragment()
        }

    }
}
