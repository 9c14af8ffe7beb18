/*
 * Thin wrappers over android.util.Log that log a null message as an empty string. The top-level
 * functions and the String-receiver form call the object. The forms that take a throwable pass it
 * to Log, which prints its stack trace.
 */
package top.prinetec.base.util

import android.util.Log

/**
 * Logging through android.util.Log. safeAssert only logs: it is reached on normal paths (e.g. a
 * clock that has not synced yet), so it never throws.
 */
object LogUtil {

    @JvmStatic
    fun logV(tag: String, message: String?) {
        Log.v(tag, message.orEmpty())
    }

    @JvmStatic
    fun logD(tag: String, message: String?) {
        Log.d(tag, message.orEmpty())
    }

    @JvmStatic
    fun logI(tag: String, message: String?) {
        Log.i(tag, message.orEmpty())
    }

    @JvmStatic
    fun logW(tag: String, message: String?) {
        Log.w(tag, message.orEmpty())
    }

    @JvmStatic
    @JvmOverloads
    fun logE(tag: String, message: String?, e: Throwable? = null) {
        Log.e(tag, message.orEmpty(), e)
    }

    @JvmStatic
    fun logE(tag: String, e: Throwable) {
        // The throwable's own message becomes the log text; a throwable without a message logs an
        // empty line plus its trace.
        Log.e(tag, e.message.orEmpty(), e)
    }

    @JvmStatic
    @JvmOverloads
    fun safeAssert(tag: String, message: String?, e: Throwable? = null) {
        // The "ASSERT: " prefix at error level sets these lines apart from ordinary errors.
        Log.e(tag, "ASSERT: ${message.orEmpty()}", e)
    }
}

fun logI(tag: String, message: String?) = LogUtil.logI(tag, message)

fun logW(tag: String, message: String?) = LogUtil.logW(tag, message)

fun logE(tag: String, message: String?) = LogUtil.logE(tag, message)

/**
 * The receiver is the tag.
 */
fun String.logE(message: String?, e: Throwable? = null) = LogUtil.logE(this, message, e)
