/*
 * Request body carrying latitude and longitude as strings, both required.
 */
package top.cyvatia.weather.data.wbs.req

data class GisParseReq(
    var latitude: String,
    var longitude: String
): WbsRequest()
