package top.cyvatia.weather.repository.retrofit

import top.cyvatia.weather.base.api.WbsApi
import top.cyvatia.weather.data.wbs.req.GisParseReq
import top.cyvatia.weather.data.wbs.req.IpParseReq
import top.cyvatia.weather.data.wbs.req.LocationSearchReq
import top.cyvatia.weather.data.wbs.res.LocationDO
import top.cyvatia.weather.data.wbs.res.SearchLocationDTO
import top.prinetec.base.entity.WbsResponse

/**
 * Implements the same interface as the Retrofit proxy it wraps. Each call is delegated, and any
 * Exception is passed to onError (which rethrows a cancellation) and then returned as
 * WbsResponse.error.
 */
object WbsLocationApiInstance : WbsLocationApi {
    /**
     * Built lazily, so the Retrofit proxy is only created on the first request.
     */
    internal val instance: WbsLocationApi by lazy { WbsApi.retrofit.create(WbsLocationApi::class.java) }

    override suspend fun searchLocations(req: LocationSearchReq): WbsResponse<SearchLocationDTO> {
        return try {
            instance.searchLocations(req)
        } catch (exception: Exception) {
            // Reports first, then returns the message, which may be null.
            onError(exception)
            WbsResponse.error(exception.message)
        }
    }

    override suspend fun parseLocationByGis(req: GisParseReq): WbsResponse<LocationDO> {
        return try {
            instance.parseLocationByGis(req)
        } catch (exception: Exception) {
            onError(exception)
            WbsResponse.error(exception.message)
        }
    }

    override suspend fun parseLocationByIp(req: IpParseReq): WbsResponse<LocationDO> {
        return try {
            instance.parseLocationByIp(req)
        } catch (exception: Exception) {
            onError(exception)
            WbsResponse.error(exception.message)
        }
    }
}
