package top.cyvatia.weather.data.wbs.req

/**
 * 空气查询请求参数
 */
data class AirConditionRequest(
    val latitude: String,
    val longitude: String,
    /**
     * 强制使用的AQI值
     */
    val forceAqi: Int?,
): WbsRequest()
