/*
 * Formats a Gregorian date as a lunar month and day. ChineseCalendar does the conversion in the
 * default time zone, and two lookup tables supply the characters for the month and the day.
 */
package top.cyvatia.weather.util

import android.icu.util.ChineseCalendar
import java.util.Calendar

/**
 * 农历日期，如 "正月初一"、"闰四月十五"、"腊月廿三"；换算由系统的 [ChineseCalendar] 完成。
 */
object LunarUtil {

    private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")

    private val DIGITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    fun toLunarStr(cal: Calendar): String {
        val lunar = ChineseCalendar(cal.time)
        val leap = if (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        // ChineseCalendar counts months from 0, so month 0 takes the first entry of MONTHS and
        // month 11 the last.
        val month = MONTHS[lunar.get(ChineseCalendar.MONTH)]
        return "$leap${month}月${dayStr(lunar.get(ChineseCalendar.DAY_OF_MONTH))}"
    }

    /** 1 -> 初一, 10 -> 初十, 15 -> 十五, 20 -> 二十, 21 -> 廿一, 30 -> 三十 */
    private fun dayStr(day: Int): String = when {
        day <= 10 -> "初" + DIGITS[day - 1]
        // Day 14 gives "十" followed by DIGITS[3]; day 23 goes on to the next branch and gives
        // "廿三".
        day < 20 -> "十" + DIGITS[day - 11]
        day == 20 -> "二十"
        day < 30 -> "廿" + DIGITS[day - 21]
        else -> "三十"
    }
}
