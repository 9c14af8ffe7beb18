/*
 * A mutable generic result holding a success flag, payload, error code, message and cost, built
 * through companion factories. Error results store the CommonError name as the code and default
 * the message to ViewUtil.toResString of its resource id. Success results set only the flag and
 * data, leaving the other fields at their defaults.
 */
package top.cyvatia.weather.data.wbs.res

import top.cyvatia.weather.data.error.CommonError
import top.cyvatia.weather.util.ViewUtil

/**
 * 通用结果对象
 */
data class WbsResponse<T>(

    var success: Boolean? = false,
    var data: T? = null,
    var errorCode: String? = "",
    var errorMsg: String? = "",
    var cost: Long? = -1
) {

    companion object {

        /**
         * The default message is computed only when msg is omitted;
         * error<String>(CommonError.PERMISSION_ERROR) gives errorCode "PERMISSION_ERROR" and cost
         * -1.
         */
        fun <T> error(error : CommonError, msg : String? = ViewUtil.toResString(error.errorMsgRes)) : WbsResponse<T> {
            return WbsResponse(
                false,
                null,
                error.name,
                msg,
                -1
            )
        }

        /**
         * Always tags the result as NETWORK_ERROR, whatever message is passed.
         */
        fun <T> error(msg : String? = ViewUtil.toResString(CommonError.NETWORK_ERROR.errorMsgRes)) : WbsResponse<T> {
            return WbsResponse(
                false,
                null,
                CommonError.NETWORK_ERROR.name,
                msg,
                -1
            )
        }

        fun <T> success(data : T) : WbsResponse<T> {
            return WbsResponse(
                true,
                data
            )
        }


    }
}
