/*
 * Mutable holder for titles, zoneId, bgUrl and optional weatherNow; every field defaults, zoneId
 * to 0.
 */
package top.cyvatia.weather.data.gallery

import top.cyvatia.weather.data.wbs.res.RealTimeWeatherDTO

data class CityZoneDTO (
    var title: String? = null,
    var subTitle: String? = null,
    var zoneId: Long = 0,
    var bgUrl: String? = null,
    var weatherNow: RealTimeWeatherDTO? = null
    )
