/*
 * Holds one entry of an air-quality breakdown: display name and value, unit, colour, level and
 * maximum.
 */
package top.cyvatia.weather.data.wbs.res

data class AirConditionItem(
    var showName: String? = null,
    var showValue: String? = null,
    var unit: String? = null,
    var color: String? = null,
    var max: Int? = null,
    var value: String? = null,
    var levelDesc: String? = null,
    var level: Int? = null
)
