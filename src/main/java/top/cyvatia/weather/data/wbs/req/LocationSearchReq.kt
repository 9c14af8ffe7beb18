package top.cyvatia.weather.data.wbs.req

/**
 * 定位搜索请求参数
 */
data class LocationSearchReq(
    var hint: String
): WbsRequest()
