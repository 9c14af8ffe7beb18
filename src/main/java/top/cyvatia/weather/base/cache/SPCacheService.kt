/*
 * Implements the app's CacheClient contract over one private SharedPreferences file, which it
 * opens from the application instance; the contract covers string and typed values, each with an
 * optional expiry in seconds.
 */
package top.cyvatia.weather.base.cache

import android.content.Context
import android.content.SharedPreferences

import top.cyvatia.weather.WeatherApplication

private const val FILE_NAME = "weather_default_cache"

class SPCacheService : CacheClient {
    /**
     * Opened once per instance at construction, so WeatherApplication.instance must already be set
     * when this class is created; MODE_PRIVATE keeps the file readable only by this app.
     */
    private val sp: SharedPreferences = WeatherApplication.instance.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun put(key: String, value: String, expireSeconds: Int) {
        TODO("Not yet implemented")
    }

    override fun put(key: String, value: String) {
        TODO("Not yet implemented")
    }

    override fun <T> put(key: String, value: T, expireSeconds: Int) {
        TODO("Not yet implemented")
    }

    override fun <T> put(key: String, value: T) {
        TODO("Not yet implemented")
    }

    override fun get(key: String): String? {
        TODO("Not yet implemented")
    }

    override fun <T> get(key: String, clazz: Class<T>): T? {
        TODO("Not yet implemented")
    }

    override fun exist(key: String): Boolean {
        TODO("Not yet implemented")
    }

    override fun remove(key: String) {
        TODO("Not yet implemented")
    }

}
