/*
 * Response metadata; temperatureUnit defaults to the CELSIUS name, and useResMap is the flag
 * WeatherDTO.parseRes checks and clears.
 */
package top.cyvatia.weather.data.wbs.res

import top.cyvatia.weather.data.weather.TemperatureUnitEnum

data class WeatherEnvironmentDTO(
    var last: Long = 0,
    var lang: String? = null,
    var tzShift: Int? = null,
    var temperatureUnit: String? = TemperatureUnitEnum.CELSIUS.name,
    var sourceName: String? = null,
    var sourceIcons: List<String>? = null,
    var useResMap: Boolean? = null
)
