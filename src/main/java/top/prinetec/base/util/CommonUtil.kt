/*
 * Shared helpers: fastjson serialization and lenient parsing, null-tolerant comparisons, an
 * unsynchronized lazy and a null-safe close. The extension members carry JvmName so that on the
 * JVM they do not clash with the static methods that take the same parameters. The top-level forms
 * at the end call the object.
 */
package top.prinetec.base.util

import com.alibaba.fastjson.JSON
import java.io.Closeable

object CommonUtil {

    @JvmStatic
    fun toJsonStr(o: Any?): String = JSON.toJSONString(o)

    @JvmName("toJsonStrOf")
    fun Any?.toJsonStr(): String = CommonUtil.toJsonStr(this)

    /**
     * Null is never more than anything.
     */
    @JvmStatic
    fun moreThan(a: Int?, b: Int): Boolean = a != null && a > b

    @JvmStatic
    fun moreThan(a: Long?, b: Long): Boolean = a != null && a > b

    @JvmName("moreThanOf")
    fun Long?.moreThan(b: Long): Boolean = CommonUtil.moreThan(this, b)

    /**
     * Null is never less than anything.
     */
    @JvmStatic
    fun lessThan(a: Int?, b: Int): Boolean = a != null && a < b

    /**
     * A lazy without synchronization, for values read from one thread.
     */
    @JvmStatic
    fun <T> lazyUnsafe(init: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, init)

    /**
     * Runs block only when both values are non-null.
     */
    @JvmStatic
    fun ifNotNull(a: Any?, b: Any?, block: () -> Unit) {
        if (a != null && b != null) block()
    }

    @JvmStatic
    fun safeClose(closeable: Closeable?) {
        // A failing close is logged and swallowed, so a caller in a finally block keeps its own
        // exception.
        try {
            closeable?.close()
        } catch (e: Exception) {
            LogUtil.logE("CommonUtil", "close failed", e)
        }
    }

    /**
     * Null for null or unparsable json.
     */
    @JvmStatic
    fun <T> deserializeOrNull(json: String?, clazz: Class<T>): T? {
        // Blank json gives null without logging; only a parse failure is logged, along with the
        // whole input text.
        if (json.isNullOrBlank()) return null
        return try {
            JSON.parseObject(json, clazz)
        } catch (e: Exception) {
            LogUtil.logE("CommonUtil", "parse failed for $json", e)
            null
        }
    }
}

fun <T> lazyUnsafe(init: () -> T): Lazy<T> = CommonUtil.lazyUnsafe(init)

/**
 * In infix form, "count moreThan 0" reads as a condition and is false when count is null.
 */
infix fun Int?.moreThan(other: Int): Boolean = CommonUtil.moreThan(this, other)

infix fun Long?.moreThan(other: Long): Boolean = CommonUtil.moreThan(this, other)

fun toJsonStr(o: Any?): String = CommonUtil.toJsonStr(o)
