/*
 * Wraps a Retrofit-built WbsUserApi so that failed calls come back as error responses. Each method
 * forwards its request to the proxy. On any Exception, it passes the exception to
 * WbsLocationApiInstance.onError and then returns WbsResponse.error with the exception's message.
 */
package top.cyvatia.weather.base.api

import top.cyvatia.weather.data.wbs.req.LoginReq
import top.cyvatia.weather.data.wbs.req.UserBindInfoReq
import top.cyvatia.weather.data.wbs.res.LoginDTO
import top.cyvatia.weather.data.wbs.res.UserBindResultDTO
import top.cyvatia.weather.repository.retrofit.WbsLocationApiInstance
import top.prinetec.base.entity.WbsResponse
import top.prinetec.base.util.CommonUtil

object WbsUserApiInstance : WbsUserApi {
    /**
     * Built on first access, which also forces the shared WbsApi.retrofit and its OkHttp client to
     * be created.
     */
    private val instance: WbsUserApi by CommonUtil.lazyUnsafe {
        WbsApi.retrofit.create(WbsUserApi::class.java)
    }

    override suspend fun login(req: LoginReq): WbsResponse<LoginDTO> {
        return try {
            instance.login(req)
        } catch (e: Exception) {
            WbsLocationApiInstance.onError(e)
            // e.message can be null, so the error response may carry no text.
            WbsResponse.error(e.message)
        }
    }

    override suspend fun bind(req: UserBindInfoReq): WbsResponse<UserBindResultDTO> {
        return try {
            instance.bind(req)
        } catch (e: Exception) {
            WbsLocationApiInstance.onError(e)
            WbsResponse.error(e.message)
        }
    }

    override suspend fun updateInfo(req: UserBindInfoReq): WbsResponse<UserBindResultDTO> {
        return try {
            instance.updateInfo(req)
        } catch (e: Exception) {
            WbsLocationApiInstance.onError(e)
            WbsResponse.error(e.message)
        }
    }
}
