/*
 * Defines a string key-value cache with optional expiry in seconds, plus typed overloads; the
 * shared instance is a lazily created DefaultCacheService.
 */
package top.cyvatia.weather.base.cache

interface CacheClient {
    fun put(key: String, value: String, expireSeconds: Int)

    fun put(key: String, value: String)

    fun get(key: String): String?

    fun exist(key: String): Boolean

    fun remove(key: String)

    fun <T> put(key: String, value: T, expireSeconds: Int)

    fun <T> put(key: String, value: T)

    fun <T> get(key: String, clazz: Class<T>): T?

    companion object {
        val INSTANCE: CacheClient by lazy { DefaultCacheService() }
        // Durations in seconds, meant for expireSeconds.
        const val ONE_DAY = 60 * 60 * 24
        const val ONE_WEEK = ONE_DAY * 7
        const val ONE_HOUR = 60 * 60
    }
}
