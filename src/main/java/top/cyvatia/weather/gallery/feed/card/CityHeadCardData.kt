/*
 * Card model wrapping a CityZoneDTO, typed by the city-head layout id that CityHeadCardHolder also
 * inflates.
 */
package top.cyvatia.weather.gallery.feed.card

import top.cyvatia.weather.R
import top.cyvatia.weather.data.gallery.CityZoneDTO
import top.cyvatia.weather.ui.weather.vh.WeatherCard

class CityHeadCardData(val cityZoneDTO: CityZoneDTO) : WeatherCard() {

    override fun getType(): Int = R.layout.card_gallery_city_head
}
