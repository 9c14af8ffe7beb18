/*
 * Wraps a cached value with an expiry in epoch milliseconds; 0 never expires.
 */
package top.cyvatia.weather.base.cache

data class CacheInfo<T>(val data: T, val expireTime: Long = 0, val version: Int = 0)
