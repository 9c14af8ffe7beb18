/*
 * Builds a per-install device id and caches it, along with the system android id. getDeviceId
 * returns the cached id, or generates one from the android id and two random UUIDs and stores it.
 * Both public methods are synchronized on the object, so concurrent first calls cannot each
 * generate and store a different id.
 */
package top.cyvatia.weather.base.user

import android.provider.Settings
import top.cyvatia.weather.WeatherApplication
import top.prinetec.base.cache.CacheClient
import java.util.UUID

object DeviceUtil {
    private const val KEY_ANDROID_ID = "android_id"
    private const val KEY_DEVICE_ID = "device_id"

    private const val INVALID_ANDROID_ID = "invalid"
    private const val PRE_DEVICE_ID = "01"

    @Synchronized
    fun getDeviceId(): String {
        val cached = CacheClient.INSTANCE.get(KEY_DEVICE_ID)
        if (!cached.isNullOrBlank()) {
            return cached
        }
        val generated = generateDeviceId()
        CacheClient.INSTANCE.put(KEY_DEVICE_ID, generated)
        return generated
    }

    // Prefix, android id and two random UUIDs without separators, cut to 32 chars.
    private fun generateDeviceId(): String {
        val newUUID = UUID.randomUUID().toString()
        val newUUID2 = UUID.randomUUID().toString()
        val androidId = getAndroidId()
        val stringBuilder = StringBuilder(PRE_DEVICE_ID)
        androidId?.run {
            toCharArray().filter { judgeChar(it) }.forEach {
                stringBuilder.append(it)
            }
        }
        newUUID.toCharArray().filter { judgeChar(it) }.forEach {
            stringBuilder.append(it)
        }
        newUUID2.toCharArray().filter { judgeChar(it) }.forEach {
            stringBuilder.append(it)
        }
        // The prefix gives 2 chars and each UUID gives 32 once its hyphens are dropped, so the
        // string is at least 66 long and the cut cannot fail. With a 16-char android id, the
        // result is 01, then those 16 chars, then the first 14 chars of the first UUID. Without
        // one, it is 01 followed by 30 chars of the first UUID.
        return stringBuilder.toString().substring(0, 32)
    }

    private fun judgeChar(c: Char?): Boolean {
        // 非空字符
        return c?.isWhitespace() == false
                && !arrayOf(
            '-',
        ).contains(c)
    }

    // 设备唯一的ID值 android_id
    @Synchronized
    fun getAndroidId(): String? {
        val cached = CacheClient.INSTANCE.get(KEY_ANDROID_ID)
        // The invalid marker is never returned, so after a rejected id the system value is read
        // again on every call.
        if (cached != null && cached != INVALID_ANDROID_ID) {
            return cached
        }
        val androidId = Settings.Secure.getString(
            WeatherApplication.instance.contentResolver, Settings.Secure.ANDROID_ID
        )
        // Blank ids and ids starting with this fixed prefix are rejected, and the marker is cached
        // in their place.
        if (androidId.isNullOrBlank() || androidId.startsWith("9774d56d682e549c")) {
            CacheClient.INSTANCE.put(KEY_ANDROID_ID, INVALID_ANDROID_ID)
            return null
        }
        CacheClient.INSTANCE.put(KEY_ANDROID_ID, androidId)
        return androidId
    }
}
