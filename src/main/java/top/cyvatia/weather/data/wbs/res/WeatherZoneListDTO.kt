/*
 * Wraps an optional list of city zones, which stays null unless set.
 */
package top.cyvatia.weather.data.wbs.res

import top.cyvatia.weather.data.gallery.CityZoneDTO

data class WeatherZoneListDTO(
    var cityZones: List<CityZoneDTO>? = null
)
