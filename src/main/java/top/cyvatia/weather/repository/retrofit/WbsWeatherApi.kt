/*
 * Retrofit service for the forecast and current air-condition endpoints; each is a suspend POST
 * that sends its request as the body.
 */
package top.cyvatia.weather.repository.retrofit

import retrofit2.http.Body
import retrofit2.http.POST

import top.cyvatia.weather.data.wbs.req.AirConditionRequest
import top.cyvatia.weather.data.wbs.req.WeatherForecastRequest
import top.cyvatia.weather.data.wbs.res.AirConditionDTO
import top.cyvatia.weather.data.wbs.res.WeatherDTO
import top.prinetec.base.entity.WbsResponse

/**
 * This does not extend WbsApi, so WbsWeatherApiInstance takes onError from WbsLocationApiInstance.
 */
interface WbsWeatherApi {
    @POST("weather/forecastCompat")
    suspend fun forecast(@Body req: WeatherForecastRequest): WbsResponse<WeatherDTO>

    @POST("weather/airNow")
    suspend fun airNow(@Body req: AirConditionRequest): WbsResponse<AirConditionDTO>
}
