/*
 * Request whose only option, requireAdCode, defaults to true.
 */
package top.cyvatia.weather.data.wbs.req

data class IpParseReq(
    var requireAdCode: Boolean = true
): WbsRequest()
