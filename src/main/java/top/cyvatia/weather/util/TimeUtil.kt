@file:JvmName("TimeUtil")

package top.cyvatia.weather.util

import java.util.TimeZone

import top.prinetec.base.util.CommonUtil

/**
 * 一秒对应的毫秒
 */
const val MILLIS_ONE_SECOND = 1000L

/**
 * 一分钟对应的毫秒
 */
const val MILLIS_ONE_MINUTE = 60 * MILLIS_ONE_SECOND

/**
 * 一小时对应的毫秒
 */
const val MILLIS_ONE_HOUR = 60 * MILLIS_ONE_MINUTE

/**
 * 一天对应的毫秒
 */
const val MILLIS_ONE_DAY = 24 * MILLIS_ONE_HOUR

/**
 * 默认时区的偏移秒数（原始偏移加夏令时偏移），首次使用时计算并缓存
 */
val timezoneShift by CommonUtil.lazyUnsafe {
    val timeZone = TimeZone.getDefault()
    // dstSavings is added whether or not daylight time is in effect now.
    val offset = timeZone.rawOffset + timeZone.dstSavings
    // Integer division to seconds: UTC+8 gives 28,800,000 ms, so 28800.
    offset / 1000
}
