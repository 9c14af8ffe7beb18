/*
 * A response is valid only when success is exactly true and data is non-null.
 */
@file:JvmName("WbsResponseKt")

package top.cyvatia.weather.data.wbs.res

public fun <T> WbsResponse<T>.isValid() : Boolean {
    return success == true && data != null
}
