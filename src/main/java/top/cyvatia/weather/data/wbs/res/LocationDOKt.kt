/*
 * Extension functions that check a LocationDO and turn it into a WeatherForecastRequest, mapping
 * its type code through LocationTypeEnum.parseType. isValid and isPrecise return false for a null
 * receiver. toWeatherReq builds a request only for fine, coarse and chosen types; any other type,
 * including CHOSEN_ACCURATE, returns null. Fine locations send coordinates with the device
 * timezone shift. Coarse and chosen ones send an adCode when it is valid and GIS is not preferred,
 * otherwise coordinates, plus the stored shift if set.
 */
@file:JvmName("LocationDOKt")

package top.cyvatia.weather.data.wbs.res

import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.data.wbs.req.WeatherForecastRequest
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LocaleUtil
import top.prinetec.base.util.LogUtil

private const val TAG = "LocationDO"

fun LocationDO?.isValid(): Boolean {
    return this != null && LocationTypeEnum.parseType(type) != LocationTypeEnum.LOCATION_TYPE_INVALID
}
fun LocationDO.isTzShiftValid(): Boolean {
    // -1 counts as an unset shift, the same as null.
    return tzShift != null && tzShift != -1
}
fun LocationDO?.isPrecise(): Boolean {
    return this != null && LocationTypeEnum.parseType(type) == LocationTypeEnum.LOCATION_TYPE_FINE
}
fun LocationDO.toWeatherReq(
    parseLoc: Boolean = false,
    preferGis: Boolean = false,
    searchHint: String? = null,
    searchName: String? = null,
    scene: WbsScene
): WeatherForecastRequest? {
    if (!this.isValid()) {
        LogUtil.safeAssert(TAG, "request is invalid! ${CommonUtil.toJsonStr(this)}")
    }
    var request: WeatherForecastRequest? = null
    when (LocationTypeEnum.parseType(type)) {
        LocationTypeEnum.LOCATION_TYPE_FINE -> {
            // Fine locations require non-null latitude and longitude; a null coordinate throws
            // here.
            request = WeatherForecastRequest(parseLoc, latitude!!, longitude!!, locateType = type ?: 0)
            request.scene(scene)
            request.tzShift = LocaleUtil.getTimezoneShift()
        }
        LocationTypeEnum.LOCATION_TYPE_COARSE,
        LocationTypeEnum.LOCATION_TYPE_CHOSEN -> {
            request = if (AdCodeUtil.isAdCodeValid(adCode) && !preferGis) {
                WeatherForecastRequest(
                    parseLocation = false,
                    adCode = adCode,
                    locateType = type ?: 0,
                    searchHint = searchHint,
                    searchName = searchName
                )
            } else {
                WeatherForecastRequest(
                    parseLocation = parseLoc,
                    latitude = latitude!!,
                    longitude = longitude!!,
                    locateType = type ?: 0,
                    searchHint = searchHint,
                    searchName = searchName
                )
            }
            request.scene(scene)
            if (isTzShiftValid()) {
                // The ?: -1 only satisfies the nullable type, because isTzShiftValid has already
                // excluded null.
                request.tzShift = tzShift ?: -1
            }
        }
        else -> {}
    }
    return request
}
