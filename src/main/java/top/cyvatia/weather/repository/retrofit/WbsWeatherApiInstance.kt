/*
 * Wraps a lazily created Retrofit proxy of WbsWeatherApi so each call runs on Dispatchers.IO. A
 * caught Exception is first handed to the onError reached through WbsLocationApiInstance, then
 * reported as WbsResponse.error with its message.
 */
package top.cyvatia.weather.repository.retrofit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import top.cyvatia.weather.base.api.WbsApi
import top.cyvatia.weather.data.wbs.req.AirConditionRequest
import top.cyvatia.weather.data.wbs.req.WeatherForecastRequest
import top.cyvatia.weather.data.wbs.res.AirConditionDTO
import top.cyvatia.weather.data.wbs.res.WeatherDTO
import top.prinetec.base.entity.WbsResponse

object WbsWeatherApiInstance : WbsWeatherApi {
    private val instance: WbsWeatherApi by lazy {
        WbsApi.retrofit.create(WbsWeatherApi::class.java)
    }

    override suspend fun forecast(req: WeatherForecastRequest): WbsResponse<WeatherDTO> {
        return withContext(Dispatchers.IO) {
            try {
                // parseRes runs on the decoded data before it is returned and is skipped when data
                // is null; anything it throws is caught below like a request failure.
                instance.forecast(req).apply { data?.parseRes() }
            } catch (exception: Exception) {
                WbsLocationApiInstance.onError(exception)
                WbsResponse.error(exception.message)
            }
        }
    }

    override suspend fun airNow(req: AirConditionRequest): WbsResponse<AirConditionDTO> {
        return withContext(Dispatchers.IO) {
            try {
                instance.airNow(req)
            } catch (exception: Exception) {
                WbsLocationApiInstance.onError(exception)
                WbsResponse.error(exception.message)
            }
        }
    }
}
