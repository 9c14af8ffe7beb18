/*
 * Keeps string values in a two-level cache: an in-memory LruCache of up to 1024 entries in front
 * of a SQLite table reached through CacheDBHelper. Writes go to memory first, and commitToMemory
 * decides whether a database insert, an update or nothing is handed to CacheQueue. Reads check
 * memory, fall back to the database on a miss and copy what they load back into memory. Entries
 * carry an absolute expiry time in milliseconds, where 0 means no expiry, and typed helpers store
 * ints, longs, booleans and JSON as strings.
 */
package top.prinetec.base.cache

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.util.LruCache
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import top.prinetec.base.util.ViewUtil

private val TAG = "DefaultCacheService"

class DefaultCacheService : CacheClient {

    /**
     * Guards the memory cache; memWriteLock is always taken inside it, so every method here locks
     * in the order lock, then memWriteLock.
     */
    private val lock = Object()
    private val memWriteLock = Object()
    /**
     * Serializes database access, both the queued writes and the fallback read in get.
     */
    private val dbWriteLock = Object()
    /**
     * Makes the read-modify-write in getAndIncrease and getAndDecrease one step with respect to
     * each other on this instance; plain put calls do not take it.
     */
    private val casLock = Object()

    /**
     * Capacity is a count of entries, since no sizeOf is overridden; an evicted key is still read
     * back from the database by get.
     */
    private val cache = LruCache<String, CacheInfo<String>>(1024)
    // init when needed
    private val db: SQLiteDatabase by lazy {
        CacheDBHelper(
            ViewUtil.getApplicationContext()
        ).writableDatabase
    }

    override fun put(key: String, value: String, expireSeconds: Int) {
        if (key.isNullOrBlank()) return
        val expireTime = calExpireTime(expireSeconds)
        val cacheInfo = CacheInfo(value, expireTime)
        // Memory is updated before this returns, so a get right after put sees the value even if
        // the queued database write has not run yet.
        val result = commitToMemory(key, cacheInfo)
        if (result.shouldCommit) {
            CacheQueue.queue {
                synchronized(dbWriteLock) {
                    // isUpdate was decided from the memory cache alone, so a key evicted from
                    // memory but still in the database is treated as new and goes to insert.
                    if (result.isUpdate) {
                        CacheDBHelper.update(db, key, value, cacheInfo.expireTime)
                    } else {
                        CacheDBHelper.insert(db, key, value, cacheInfo.expireTime)
                    }
                }
            }
        }
    }

    override fun put(key: String, value: String) {
        put(key, value, 0)
    }

    override fun get(key: String): String? {
        val now = System.currentTimeMillis()
        var info: CacheInfo<String>? = null
        synchronized(lock) {
            // A copy is taken under the lock so the fields checked below are read from a snapshot
            // rather than from the instance held in the cache.
            info = cache.get(key)?.copy()
        }
        if (info == null) {
            // On a memory miss the row is read under dbWriteLock so it does not interleave with a
            // queued write.
            synchronized(dbWriteLock) {
                CacheDBHelper.selectValue(db, key)?.let { info = it }
            }
            // The loaded entry goes back into memory, but its CommitResult is ignored, so nothing
            // is written back to the database.
            info?.let { loaded ->
                synchronized(lock) { commitToMemory(key, loaded) }
            }
        }
        val value = info?.data
        info?.let {
            // Only entries with an expire time are checked for expiry. An expired entry is
            // dropped from memory only, and null is returned.
            if (it.expireTime > 0 && it.expireTime <= now) {
                // The row stays in the database, so once memory no longer holds the key, a later
                // get reloads it, finds it expired again and returns null.
                remove(key, true)
                return null
            }
        }
        return value
    }

    override fun <T> get(key: String, clazz: Class<T>): T? {
        val value = get(key) ?: return null
        try {
            // Parses the stored JSON with fastjson; a parse failure is logged and becomes null,
            // the same as a missing key.
            return JSONObject.parseObject(value, clazz)
        } catch (ex: Exception) {
            Log.e(TAG, "parse error for ($value) while getting $key", ex)
        }
        return null
    }

    override fun exist(key: String): Boolean {
        val value = synchronized(lock) {
            cache.get(key)?.data
        }
        // A memory hit counts as present without the expiry check; only on a miss does get load
        // from the database and reject expired entries.
        return (value ?: get(key)) != null
    }

    override fun remove(key: String) {
        remove(key, false)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        val str = get(key)
        // A missing key or text that is not an Int, such as "abc" or "3000000000", gives
        // defaultValue.
        return str?.toIntOrNull()?:defaultValue
    }

    override fun putInt(key: String, value: Int) {
        put(key, value.toString())
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        val str = get(key)
        return str?.toLongOrNull()?:defaultValue
    }

    override fun putLong(key: String, value: Long) {
        put(key, value.toString())
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        val str = get(key)
        // Only the strings "1" and "0" written by putBoolean are understood; "true" or any other
        // text yields defaultValue.
        return when (str) {
            "1" -> true;
            "0" -> false
            else -> defaultValue
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        put(key, if (value) "1" else "0")
    }

    override fun getAndIncrease(key: String, defaultValue: Int): Int {
        return synchronized(casLock) {
            // Returns the value after the change: a stored 4 is written and returned as 5, and a
            // missing key with default 0 returns 1.
            val v = getInt(key, defaultValue) + 1
            putInt(key, v)
            v
        }
    }

    override fun getAndDecrease(key: String, defaultValue: Int): Int {
        return synchronized(casLock) {
            val v = getInt(key, defaultValue) - 1
            putInt(key, v)
            v
        }
    }

    private fun remove(key: String, onlyMem: Boolean) {
        synchronized(lock) {
            synchronized(memWriteLock) {
                cache.remove(key)
            }
            // onlyMem is true only for expired entries in get, which leaves the database row in
            // place.
            if (!onlyMem)
                CacheQueue.queue {
                    synchronized(dbWriteLock) {
                        CacheDBHelper.delKey(db, key)
                    }
                }
        }
    }

    // puts the value into the memory cache and tells whether and how it has to be written to the db
    private fun commitToMemory(key: String, value: CacheInfo<String>): CommitResult {
        return synchronized(lock) {
            synchronized(memWriteLock) {
                val prev = cache.put(key, value)
                when {
                    // same value already cached, nothing to sync
                    prev == value -> {
                        CommitResult(shouldCommit = false, isUpdate = false, key = key, value = value)
                    }
                    // new key, needs insert into db
                    prev == null -> {
                        CommitResult(shouldCommit = true, isUpdate = false, key = key, value = value)
                    }
                    // update, need sync to db
                    else -> {
                        CommitResult(shouldCommit = true, isUpdate = true, key = key, value = value)
                    }
                }
            }
        }
    }

    private fun calExpireTime(expire: Int): Long {
        if (expire <= 0) return 0
        // expire * 1000L is computed as Long, so large second counts do not overflow Int; for
        // example, 60 gives now plus 60000 ms.
        return System.currentTimeMillis() + expire * 1000L
    }

    override fun <T> put(key: String, value: T, expireSeconds: Int) {
        // Stores the fastjson text of value under the key, which get(key, clazz) parses back.
        val json = JSON.toJSONString(value)
        put(key, json, expireSeconds)
    }

    override fun <T> put(key: String, value: T) {
        val json = JSON.toJSONString(value)
        put(key, json)
    }

}
