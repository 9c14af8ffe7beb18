/*
 * Wraps cached data with an expiry time and version, both defaulting to zero.
 */
package top.prinetec.base.cache

data class CacheInfo<T>(val data: T, val expireTime: Long = 0, val version: Int = 0)
