/*
 * Holds a city entrance flag, its optional title and an optional city zone.
 */
package top.cyvatia.weather.data.wbs.res

import top.cyvatia.weather.data.gallery.CityZoneDTO

data class WeatherZoneDTO(
    var showCityEntrance: Boolean = false,
    var cityEntranceTitle: String? = null,
    var cityZone: CityZoneDTO? = null,
)
