/*
 * Holds the air-quality screen's state: load status, air and weather data from one fetch, and a
 * title.
 */
package top.cyvatia.weather.ui.air

import top.cyvatia.weather.data.wbs.res.AirConditionDTO
import top.cyvatia.weather.data.wbs.res.WeatherDTO
import top.cyvatia.weather.ui.weather.LoadState

data class AirConditionData(
    var state: LoadState = LoadState.LOADING,
    var air: AirConditionDTO? = null,
    var weather: WeatherDTO? = null,
    var title: String? = null,
)
