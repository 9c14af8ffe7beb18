/*
 * The kinds of change that a WeatherChangedMsg reports.
 */
package top.cyvatia.weather.repository.locate

enum class WeatherChangedTypeEnum {
    UPDATED,
    RESORT,
    DELETE,
    ADD,
}
