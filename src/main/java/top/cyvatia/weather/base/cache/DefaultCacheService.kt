/*
 * Keeps cache entries in a 1024-entry LruCache backed by a SQLite table reached through
 * CacheDBHelper. Writes land in memory at once; commitToMemory compares with the old entry to
 * choose a database insert, update or nothing, and that write runs later on CacheQueue. Reads try
 * memory first, then the database, copying a database hit back into memory. Typed overloads
 * convert through fastjson strings.
 */
package top.cyvatia.weather.base.cache

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.util.LruCache
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import top.cyvatia.weather.WeatherApplication

private const val TAG = "DefaultCacheService"

class DefaultCacheService : CacheClient {

    private val lock = Any()
    private val memWriteLock = Any()
    private val dbWriteLock = Any()
    /**
     * Capacity counts entries, since sizeOf is not overridden.
     */
    private val cache = LruCache<String, CacheInfo<String>>(1024)
    private val db: SQLiteDatabase by lazy { CacheDBHelper(WeatherApplication.instance).writableDatabase }

    override fun put(key: String, value: String, expireSeconds: Int) {
        if (key.isBlank()) {
            return
        }
        val cacheInfo = CacheInfo(value, calExpireTime(expireSeconds))
        // 保存到内存
        val result = commitToMemory(key, cacheInfo)
        // 再写入数据库
        if (result.shouldCommit) {
            // The database write runs later on the cache thread, so a get right after put is
            // served from memory.
            CacheQueue.queue({
                synchronized(dbWriteLock) {
                    if (result.isUpdate) {
                        CacheDBHelper.update(
                            db,
                            key,
                            value,
                            cacheInfo.expireTime
                        )
                    } else {
                        CacheDBHelper.insert(
                            db,
                            key,
                            value,
                            cacheInfo.expireTime
                        )
                    }
                }
            })
        }
    }

    override fun put(key: String, value: String) {
        put(key, value, 0)
    }

    override fun get(key: String): String? {
        val now = System.currentTimeMillis()
        var ret: String? = null
        var valueInfo: CacheInfo<String>? = synchronized(lock) {
            // Takes a copy under lock, then works on it without holding the lock.
            cache[key]?.copy()
        }
        // 从数据库获取
        if (valueInfo == null) {
            synchronized(dbWriteLock) {
                // A database miss leaves valueInfo null and skips the memory refill.
                valueInfo = CacheDBHelper.selectValue(db, key) ?: return@synchronized
            }
            // 将数据库读出的数据保存到内存
            valueInfo?.also { info ->
                synchronized(lock) {
                    // The CommitResult is ignored, so refilling memory never writes back to the
                    // database.
                    commitToMemory(key, info)
                }
            }
        }
        ret = valueInfo?.data
        // Expiry is checked only for entries with an expire time. An expired entry is dropped
        // from memory only.
        if (valueInfo != null && valueInfo!!.expireTime > 0 && valueInfo!!.expireTime <= now) {
            remove(key, true)
            ret = null
        }
        return ret
    }

    override fun exist(key: String): Boolean {
        var str: String? = synchronized(lock) {
            // A memory hit returns true without checking expiry; only a miss goes through get,
            // which checks it.
            cache[key]?.data
        }
        if (str == null) {
            str = get(key)
        }
        return str != null
    }

    override fun remove(key: String) {
        remove(key, false)
    }

    /**
     * Memory removal is immediate but the database delete is queued, so a get before it runs can
     * still find the row and reload it.
     */
    private fun remove(key: String, onlyMem: Boolean) {
        synchronized(lock) {
            synchronized(memWriteLock) {
                cache.remove(key)
            }
            if (!onlyMem) {
                CacheQueue.queue({
                    synchronized(dbWriteLock) {
                        CacheDBHelper.delKey(db, key)
                    }
                })
            }
        }
    }

    override fun <T> put(key: String, value: T, expireSeconds: Int) {
        val valueStr = JSON.toJSONString(value)
        put(key, valueStr, expireSeconds)
    }

    override fun <T> put(key: String, value: T) {
        val valueStr = JSON.toJSONString(value)
        put(key, valueStr)
    }

    override fun <T> get(key: String, clazz: Class<T>): T? {
        val valueStr = get(key)
        return if (valueStr != null) {
            try {
                // Parse failures are logged and returned as null, like a missing key.
                JSONObject.parseObject(valueStr, clazz)
            } catch (e: Exception) {
                Log.e(TAG, "parse error for ($valueStr) while getting $key", e)
                null
            }
        } else {
            null
        }
    }

    /**
     * Takes lock then memWriteLock, the same order as remove.
     */
    private fun commitToMemory(key: String, value: CacheInfo<String>): CommitResult {
        var result: CommitResult? = null
        synchronized(lock) {
            synchronized(memWriteLock) {
                val previous: CacheInfo<String>? = cache.put(key, value)
                // Equality is the data class's, over data, expireTime and version: putting "a"
                // twice with no expiry gives equal entries (expireTime 0), so the second skips the
                // database; with an expiry the times usually differ, so it becomes an update.
                result = if (previous == value) {
                    CommitResult(
                        false,
                        false,
                        key,
                        value
                    )
                } else previous?.let { _ ->
                    CommitResult(
                        true,
                        true,
                        key,
                        value
                    )
                } ?: let {
                    CommitResult(
                        true,
                        false,
                        key,
                        value
                    )
                }
            }
        }
        return result!!
    }

    /**
     * For example, 3600 seconds at now = 1,000,000 gives 4,600,000; zero or negative gives 0,
     * which get treats as no expiry.
     */
    private fun calExpireTime(expire: Int): Long {
        // expire is given in seconds, the result is a wall-clock time in milliseconds
        return if (expire <= 0) 0 else System.currentTimeMillis() + expire * 1000L
    }
}
