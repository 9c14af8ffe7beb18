/*
 * Implements CacheClient on a private SharedPreferences file, with one Editor created in init and
 * reused by every write, each of which ends with apply. Expiry is not supported: puts with
 * expireSeconds above 0 throw UnsupportedOperationException, and so does exist. Ints, longs and
 * booleans are stored as native preference types, while objects go through CommonUtil as JSON
 * strings.
 */
package top.prinetec.base.cache

import android.content.Context
import android.content.SharedPreferences
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.ViewUtil

private const val FILE_NAME = "weather_default_map"

class SPCacheService :
    CacheClient {

    private val sp: SharedPreferences
    /**
     * Shared by all writes, so pending edits from any caller are applied together by whichever
     * apply runs next.
     */
    private val spEditor: SharedPreferences.Editor
    private val casLock = Object()

    init {
        sp = ViewUtil.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        spEditor = sp.edit()
    }

    override fun put(key: String, value: String, expireSeconds: Int) {
        // 0 or a negative value means no expiry and is accepted; any positive value throws instead
        // of being ignored.
        if (expireSeconds <= 0) {
            put(key, value)
        } else {
            throw UnsupportedOperationException("expire not supported in SP mode")
        }
    }

    override fun put(key: String, value: String) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get already sees the value.
        spEditor.putString(key, value).apply()
    }

    override fun <T> put(key: String, value: T, expireSeconds: Int) {
        if (expireSeconds <= 0) {
            put(key, value)
        } else {
            throw UnsupportedOperationException("expire not supported in SP mode")
        }
    }

    override fun <T> put(key: String, value: T) {
        spEditor.putString(key, CommonUtil.toJsonStr(value)).apply()
    }

    override fun get(key: String): String? {
        return sp.getString(key, null)
    }

    override fun <T> get(key: String, clazz: Class<T>): T? {
        // A missing key passes null on to deserializeOrNull.
        return CommonUtil.deserializeOrNull(sp.getString(key, null), clazz)
    }

    override fun exist(key: String): Boolean {
        throw UnsupportedOperationException("exist not supported in SP mode")
    }

    override fun remove(key: String) {
        spEditor.remove(key).apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        // SharedPreferences.getInt throws ClassCastException if the key holds another type, such
        // as a string written by put.
        return sp.getInt(key, defaultValue)
    }

    override fun putInt(key: String, value: Int) {
        spEditor.putInt(key, value).apply()
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return sp.getLong(key, defaultValue)
    }

    override fun putLong(key: String, value: Long) {
        spEditor.putLong(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sp.getBoolean(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        spEditor.putBoolean(key, value).apply()
    }

    override fun getAndIncrease(key: String, defaultValue: Int): Int {
        return synchronized(casLock) {
            // Returns the value after the change, so a missing key with default 0 returns 1;
            // casLock keeps two calls on this instance from reading the same old value.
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

}
