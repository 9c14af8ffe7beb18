/*
 * Turns a millisecond timestamp into relative update text, such as just now, minutes, hours or
 * days ago, with an optional refreshed prefix. It returns null once the gap is over 30 days.
 */
@file:JvmName("WeatherCardRightsHolderKt")

package top.cyvatia.weather.ui.weather.vh

import top.cyvatia.weather.R
import top.prinetec.base.util.ViewUtil

private const val MINUTE = 60 * 1000L
private const val HOUR = 60 * MINUTE
private const val DAY = 24 * HOUR

/**
 * 展示最后更新时间
 */
fun convertTime(refreshTime: Long?, withPre: Boolean = true): String? {
    val now = System.currentTimeMillis()
    // A null refreshTime becomes 0, so the gap spans decades and the result is null.
    val lastTime = refreshTime ?: 0L
    val diffTime = now - lastTime
    if (diffTime > DAY * 30) {
        return null
    }
    val prefix = if (withPre) {
        ViewUtil.toResString(R.string.weather_refreshed)
    } else {
        ""
    }
    // Trimmed, so with withPre false the text does not start with a space.
    return when {
        // A timestamp in the future gives a negative gap and lands here as just now.
        diffTime <= MINUTE -> {
            prefix + " " + ViewUtil.toResString(R.string.just_now)
        }
        diffTime <= HOUR -> {
            // Bounds are inclusive: exactly 60000 ms reads as just now, and exactly one hour reads
            // as 60 minutes.
            val minutes = (diffTime / MINUTE).toInt()
            prefix + " " + ViewUtil.toResString(R.string.minutes_ago, minutes)
        }
        diffTime <= DAY -> {
            // Division rounds down, so a gap of 150 minutes gives 2 hours.
            val hours = (diffTime / HOUR).toInt()
            prefix + " " + ViewUtil.getGlobalRes().getQuantityString(R.plurals.hours_ago, hours, hours)
        }
        diffTime <= DAY * 30 -> {
            val days = (diffTime / DAY).toInt()
            prefix + " " + ViewUtil.getGlobalRes().getQuantityString(R.plurals.days_ago, days, days)
        }
        else -> {
            null
        }
    }?.trim()
}
