/*
 * Declares the Retrofit service for the location endpoints: place-name search, and locating by GIS
 * coordinates or by IP address. Each is a suspend POST that sends its request object as the body.
 */
package top.cyvatia.weather.repository.retrofit

import retrofit2.http.Body
import retrofit2.http.POST

import top.cyvatia.weather.base.api.WbsApi
import top.cyvatia.weather.data.wbs.req.GisParseReq
import top.cyvatia.weather.data.wbs.req.IpParseReq
import top.cyvatia.weather.data.wbs.req.LocationSearchReq
import top.cyvatia.weather.data.wbs.res.LocationDO
import top.cyvatia.weather.data.wbs.res.SearchLocationDTO
import top.prinetec.base.entity.WbsResponse

/**
 * WbsLocationApiInstance implements this same interface, so callers can hold either the raw proxy
 * or the error-catching wrapper.
 */
interface WbsLocationApi : WbsApi {
    // 地名搜索
    @POST("location/search")
    suspend fun searchLocations(@Body req: LocationSearchReq): WbsResponse<SearchLocationDTO>

    // 根据GIS坐标定位
    @POST("location/parseGisCompat")
    suspend fun parseLocationByGis(@Body req: GisParseReq): WbsResponse<LocationDO>

    // 根据IP地址定位
    @POST("location/parseIpCompat")
    suspend fun parseLocationByIp(@Body req: IpParseReq): WbsResponse<LocationDO>
}
