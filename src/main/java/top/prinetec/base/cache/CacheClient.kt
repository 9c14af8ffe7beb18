/*
 * Contract for a key-value cache holding strings, typed objects and primitives, with optional
 * expiry in seconds and counter helpers. Two shared implementations are reachable through the
 * companion.
 */
package top.prinetec.base.cache

interface CacheClient {
    companion object {
        /**
         * Durations are in seconds, matching the expireSeconds parameters.
         */
        const val ONE_DAY = 60 * 60 * 24

        const val ONE_WEEK = 60 * 60 * 24 * 7

        const val ONE_HOUR = 60 * 60

        /**
         * Both instances are created lazily on first access; Kotlin's default lazy is
         * synchronized, so each property yields a single instance.
         */
        val INSTANCE: CacheClient by lazy {
            DefaultCacheService()
        }

        val SP_INSTANCE: CacheClient by lazy {
            SPCacheService()
        }
    }

    fun remove(key: String)

    fun exist(key: String): Boolean

    fun get(key: String): String?

    fun <T> put(key: String, value: T)

    fun <T> put(key: String, value: T, expireSeconds: Int)

    fun <T> get(key: String, clazz: Class<T>): T?

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun put(key: String, value: String)

    fun put(key: String, value: String, expireSeconds: Int)

    fun getInt(key: String, defaultValue: Int): Int

    fun putInt(key: String, value: Int)

    fun getLong(key: String, defaultValue: Long): Long

    fun putLong(key: String, value: Long)

    fun getAndIncrease(key: String, defaultValue: Int): Int

    fun getAndDecrease(key: String, defaultValue: Int): Int
}
