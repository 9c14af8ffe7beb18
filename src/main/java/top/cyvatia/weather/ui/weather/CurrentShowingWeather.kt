/*
 * Carries the sky condition and location id being viewed as a message type, and keeps a color in
 * the shared cache that is saved only for the local location.
 */
package top.cyvatia.weather.ui.weather

import android.util.Log

import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.util.WeatherEnum
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.message.MsgType

/**
 * 用户当前观察的天气
 */
data class CurrentShowingWeather(val skycon: WeatherEnum, val locationId: Int) : MsgType {

    companion object {
        private const val SAVE_KEY = "CurrentShowingWeatherColor"

        /**
         * 如果当前为本地，则该颜色有效
         **/
        fun saveColorIfLocal(color: Int, locationId: Int?) {
            if (LocationWeatherDO.isLocal(locationId)) {
                Log.d("CurrentShowingWeather", "saveIfLocal: $color")
                // Zero is dropped after logging, so a zero color never overwrites the stored
                // value.
                if (color == 0) return
                CacheClient.INSTANCE.put(SAVE_KEY, color.toString())
            }
        }

        val cache: Int?
            get() {
                // Yields null when nothing is stored or the stored text is not a valid integer.
                val cache = CacheClient.INSTANCE.get(SAVE_KEY)?.toIntOrNull()
                Log.d("CurrentShowingWeather", cache.toString())
                return cache
            }
    }
}
