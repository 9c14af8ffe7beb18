/*
 * Two extension helpers: one builds an air-quality request from a location's coordinates, the
 * other compares two locations by weatherKey.
 */
@file:JvmName("LocationWeatherDOKt")

package top.cyvatia.weather.data.model

import top.cyvatia.weather.data.wbs.req.AirConditionRequest
import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.data.wbs.res.isValid

/**
 * Null unless valid with non-blank coordinates; a non-numeric aqi_chn gives a null forceAqi.
 */
fun LocationWeatherDO.toAirReq(scene: WbsScene): AirConditionRequest? {
    // build request
    return if (this.isValid() && !latitude.isNullOrBlank() && !longitude.isNullOrBlank()) {
        AirConditionRequest(
            latitude!!,
            longitude!!, weather?.info?.aqi_chn?.toIntOrNull()
        )
            .apply { scene(scene) }
    } else null

}

fun LocationWeatherDO.sameAs(other: LocationWeatherDO?): Boolean {
    return other != null && this.weatherKey == other.weatherKey
}
