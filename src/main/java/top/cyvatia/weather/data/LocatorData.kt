/*
 * Holds one location fix with flags for reverse-geocoding, caching and errors, serialized with
 * fastjson except where JSONField turns serialization off. Success and accuracy are read from
 * location.type: the invalid type means failure, and a lower type value ranks as more accurate.
 * The companion builds failed results with a fresh LocationDO or successful ones from coordinates.
 * toLocationWeatherDO copies the fix into a LocationWeatherDO.
 */
package top.cyvatia.weather.data

import com.alibaba.fastjson.annotation.JSONField
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.data.wbs.res.LocationDO
import top.cyvatia.weather.data.wbs.res.LocationTypeEnum
import top.prinetec.base.util.BeanUtil

data class LocatorData constructor(
    var location: LocationDO = LocationDO(),
    var parsed: Boolean = false, // parse service has been called
    var needParse: Boolean = false, // if this data needs reverse-geocode
    var errorReason: String? = "",
    var lastUpdateTime: Long? = 0L,
    var cache: Boolean? = false,
    @JSONField(serialize = false, deserialize = false)
    var failedToCache: Boolean = false
) {

    val succeed: Boolean
        @JSONField(serialize = false, deserialize = false)
        get() = !(location.type == LocationTypeEnum.LOCATION_TYPE_INVALID.value)

    val locateType: LocationTypeEnum
        @JSONField(serialize = false, deserialize = false)
        get() = LocationTypeEnum.parseType(location.type)

    fun updateTime() {
        lastUpdateTime = System.currentTimeMillis()
    }

    fun toLocationWeatherDO(id: Int, sort: Int): LocationWeatherDO {
        val lwdo = LocationWeatherDO()
        // The properties are copied first, so the id, time, sort and cache flag set afterwards
        // replace any copied values with the same names.
        BeanUtil.copyProperties(location, lwdo)
        lwdo.locationId = id
        lwdo.lastLocateTime = lastUpdateTime
        lwdo.sort = sort
        lwdo.failedToCache = failedToCache
        return lwdo
    }

    fun accuracyBetterThan(other: LocatorData): Boolean {
        // A smaller type value wins and a failed fix never wins; a null type on either side makes
        // !! throw.
        return succeed && location.type!! < other.location.type!!
    }

    @JSONField(serialize = false, deserialize = false)
    fun isBestAccuracy(): Boolean {
        return succeed && location.type == LocationTypeEnum.LOCATION_TYPE_FINE.value
    }

    companion object {

        fun failed(errReason: String? = "LOCATE ERROR") = LocatorData(location = LocationDO(), errorReason = errReason)

        fun succeed(
            lat: String,
            lon: String,
            locType: LocationTypeEnum = LocationTypeEnum.LOCATION_TYPE_FINE,
            parsed: Boolean = false,
            needParse: Boolean = true
        ): LocatorData {
            val ldo = LocationDO()
            ldo.type = locType.value
            ldo.latitude = lat
            ldo.longitude = lon
            return LocatorData(ldo, parsed, needParse)
        }

    }

}
