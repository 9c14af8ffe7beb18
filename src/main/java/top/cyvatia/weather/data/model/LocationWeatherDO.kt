/*
 * Holds a saved location with its latest weather, ordered by sort and matched by a composite key
 * built from id, weather time and sort. The air reading lives only in memory and is skipped by
 * JSON in both directions.
 */
package top.cyvatia.weather.data.model

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField

import top.cyvatia.weather.data.wbs.res.AirConditionDTO
import top.cyvatia.weather.data.wbs.res.LocationDO
import top.cyvatia.weather.data.wbs.res.LocationTypeEnum
import top.cyvatia.weather.data.wbs.res.WeatherDTO
import top.prinetec.base.util.CommonUtil

/**
 * 定位天气记录
 *
 */
class LocationWeatherDO : LocationDO(), Comparable<LocationWeatherDO>, Cloneable {

    companion object {
        /**
         * Reserved id of the local entry; isLocal is false for null.
         */
        const val ID_LOCAL = 100000
        const val SORT_LOCAL = 0

        fun isLocal(locationId: Int?): Boolean {
            return locationId != null && locationId == ID_LOCAL
        }

    }

    @JSONField(serialize = false, deserialize = false)
    var air: AirConditionDTO? = null // 只作为实时缓存，不与上下文相关，因此不做持久化和序列化传递

    /** 天气 */
    var weather: WeatherDTO? = null
    /** 天气获取时间 */
    var weatherFetchedTime: Long? = null
    var locationId: Int? = 0
    /** 最后一次定位时间（非更新） */
    var lastLocateTime: Long? = 0
    /** 排序 */
    var sort: Int? = 0
    /** 缓存失败 */
    var failedToCache: Boolean? = false

    val isCurrent: Boolean
        @JSONField(serialize = false, deserialize = false)
        get() = type == LocationTypeEnum.LOCATION_TYPE_FINE.value || type == LocationTypeEnum.LOCATION_TYPE_COARSE.value

    /** 用于作为天气缓存时间 */
    val lastWeatherTime: Long
        @JSONField(serialize = false, deserialize = false)
        get() = when {
            // Fetch time wins when CommonUtil.moreThan accepts it against 0, then the
            // environment's last time, else 0.
            CommonUtil.moreThan(weatherFetchedTime, 0L) -> weatherFetchedTime!!
            weather?.environment != null -> weather!!.environment!!.last
            else -> 0
        }

    val weatherKey: String?
        @JSONField(serialize = false, deserialize = false)
        get() {
            // Key is id_time_sort, e.g. 5_1000_2; without an environment time the current clock is
            // used. The key is null only when locationId is null.
            val key = StringBuilder()
            if (locationId != null) {
                key.append(locationId).append('_')
                    .append(weather?.environment?.last ?: System.currentTimeMillis())
                    .append('_').append(sort)
            }
            return if (key.isEmpty()) null else key.toString()
        }

    override fun compareTo(other: LocationWeatherDO): Int {
        // Ascending by sort, with null as 0: sort 1 vs 3 gives -2.
        return (sort ?: 0) - (other.sort ?: 0)
    }

    /** deep clone */
    public override fun clone(): LocationWeatherDO {
        // Deep copy made by a JSON round trip; air is not deserialized, so the copy has none.
        return JSON.parseObject(CommonUtil.toJsonStr(this), LocationWeatherDO::class.java)
    }
}
