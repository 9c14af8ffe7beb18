@file:JvmName("TimeUtil")

package top.cyvatia.weather.util

import top.prinetec.base.util.LocaleUtil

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
 * 默认时区当前的偏移秒数（原始偏移加正在生效的夏令时偏移），每次读取时计算
 */
val timezoneShift: Int
    get() = LocaleUtil.getTimezoneShift()
