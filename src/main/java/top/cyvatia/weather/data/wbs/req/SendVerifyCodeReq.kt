/*
 * Request naming an account and a bind type, which defaults to 0.
 */
package top.cyvatia.weather.data.wbs.req

data class SendVerifyCodeReq(
    var bindType: Int = 0,
    var account: String? = null,
) : WbsRequest()
