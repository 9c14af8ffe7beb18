/*
 * Wraps a call result with a success flag, payload, error code, message and cost.
 */
package top.prinetec.base.entity

import top.prinetec.base.util.ViewUtil

data class WbsResponse<T>(
    var success: Boolean = false,
    var data: T? = null,
    var errorCode: String? = "",
    var errorMsg: String? = "",
    var cost: Long? = -1
) {
    companion object {
        /**
         * errorCode holds the enum name, which isNetworkError compares against. The message
         * defaults to that error's resource string.
         */
        fun <T> error(error: CommonError, msg: String? = ViewUtil.toResString(error.errorMsgRes)) =
            WbsResponse<T>(errorMsg = msg, errorCode = error.name)

        fun <T> error(msg: String? = ViewUtil.toResString(CommonError.NETWORK_ERROR.errorMsgRes)) =
            WbsResponse<T>(errorMsg = msg, errorCode = CommonError.NETWORK_ERROR.name)

        /**
         * Leaves errorCode and errorMsg as empty strings and cost at -1.
         */
        fun <T> success(data: T) = WbsResponse(true, data)
    }
}
