/*
 * One day's row of a daily forecast: its labels, icon, that day's range, the week's range and an
 * optional current temperature.
 */
package top.cyvatia.weather.ui.weather.adapter

data class DailyWeatherShowItem(
    val dayInWeek: String?,
    val iconUrl: String?,
    val skycon: String?,
    val skyconDesc: String?,
    // 一周最低温和最高温
    var temTotalMin: Float?,
    var temTotalMax: Float?,
    // 每日最低温和最高温
    val temMin: Float,
    val temMax: Float,
    val current: Float?,
    val isToday: Boolean
)
