/*
 * Request holding an optional nickname and a supervise flag, default true.
 */
package top.cyvatia.weather.data.wbs.req

data class UserNameReq(
    var nick: String? = null,
    var supervise: Boolean = true
) : WbsRequest()
