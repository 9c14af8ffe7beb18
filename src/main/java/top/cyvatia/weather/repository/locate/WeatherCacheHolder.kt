/*
 * Holds the per-location weather list. clone copies it by writing it to a JSON string and parsing
 * that string into a new holder.
 */
package top.cyvatia.weather.repository.locate

import com.alibaba.fastjson.JSON
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.prinetec.base.util.CommonUtil.toJsonStr

class WeatherCacheHolder: Cloneable{
    var locations: List<LocationWeatherDO>? = null

    public override fun clone(): WeatherCacheHolder =
        JSON.parseObject(this.toJsonStr(), WeatherCacheHolder::class.java)
}
