/*
 * Declares suspending Retrofit POST calls for login, bind and info update; each sends its request
 * object as the body and returns a typed WbsResponse.
 */
package top.cyvatia.weather.base.api

import retrofit2.http.Body
import retrofit2.http.POST
import top.cyvatia.weather.data.wbs.req.LoginReq
import top.cyvatia.weather.data.wbs.req.UserBindInfoReq
import top.cyvatia.weather.data.wbs.res.LoginDTO
import top.cyvatia.weather.data.wbs.res.UserBindResultDTO
import top.prinetec.base.entity.WbsResponse

interface WbsUserApi {
    @POST("auth/androidLogin")
    suspend fun login(@Body req: LoginReq): WbsResponse<LoginDTO>

    @POST("auth/bind")
    suspend fun bind(@Body req: UserBindInfoReq): WbsResponse<UserBindResultDTO>

    /**
     * Uses the same request and response types as bind.
     */
    @POST("auth/updateInfo")
    suspend fun updateInfo(@Body req: UserBindInfoReq): WbsResponse<UserBindResultDTO>
}
