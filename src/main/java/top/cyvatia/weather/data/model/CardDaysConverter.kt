/*
 * Turns the daily forecast into a days card of DailyWeatherShowItem rows. Each row carries its own
 * min and max plus the overall extremes across all kept rows. The row for today also carries the
 * current temperature. The result is null when the days list is missing, when the current
 * temperature does not parse as a float, or when no day has both bounds parsed.
 */
package top.cyvatia.weather.data.model

import java.util.Date
import kotlin.math.max
import kotlin.math.min

import top.cyvatia.weather.ui.weather.adapter.CardMode
import top.cyvatia.weather.ui.weather.adapter.DailyWeatherShowItem
import top.cyvatia.weather.ui.weather.vh.CardWeatherDays
import top.cyvatia.weather.ui.weather.vh.WeatherCard

object CardDaysConverter : Function2<LocationWeatherDO, CardMode, WeatherCard?> {
    override fun invoke(data: LocationWeatherDO, mode: CardMode): WeatherCard? {
        // Any null link in this chain, such as missing days, a missing current temperature or an
        // unparsable one, makes the whole expression null and no card is built.
        return data.weather?.days?.days?.let { days ->
            data.weather?.now?.temperature?.toFloatOrNull()?.let { tempNow ->
                Date().let { nowDate ->
                    var temMaxTotal = -Float.MAX_VALUE
                    // The running extremes start at opposite ends of the float range, so the first
                    // parsed day replaces both.
                    var temMinTotal = Float.MAX_VALUE
                    var isFirst = true
                    days.mapNotNull {
                        var current: Float? = null
                        // Date.date is the day of month in the default time zone, so only that
                        // number is compared. For example, on the 5th the first entry dated any
                        // 5th matches.
                        var isToday = false
                        // only the first entry falling on today's date carries the current temperature
                        if (isFirst && Date(it.timeMillis).date == nowDate.date) {
                            isFirst = false
                            isToday = true
                            current = tempNow
                        }
                        // A day whose min or max fails to parse is dropped by mapNotNull. If it
                        // was the day matched as today, isFirst is already spent, so no later row
                        // is marked as today.
                        it.temMin?.toFloatOrNull()?.let { tempMin ->
                            it.temMax?.toFloatOrNull()?.let { tempMax ->
                                temMinTotal = min(temMinTotal, tempMin)
                                temMaxTotal = max(temMaxTotal, tempMax)
                                DailyWeatherShowItem(
                                    it.dayInWeek,
                                    it.iconUrl,
                                    it.skycon,
                                    it.skyconDesc,
                                    null,
                                    null,
                                    tempMin,
                                    tempMax,
                                    current,
                                    isToday,
                                )
                            }
                        }
                    }.let {
                        // With no row kept, temMinTotal stays at Float.MAX_VALUE, takeIf yields
                        // null, and no card is built.
                        it.takeIf { temMinTotal != Float.MAX_VALUE && temMaxTotal != Float.MIN_VALUE }
                            ?.apply {
                                // Every row receives the same overall range. For rows (12, 20) and
                                // (8, 18), both get temTotalMin 8 and temTotalMax 20.
                                this.forEach {
                                    it.temTotalMax = temMaxTotal
                                    it.temTotalMin = temMinTotal
                                }
                            }
                    }
                }
            }
        }?.let { CardWeatherDays(it) }
    }
}
