/*
 * Request holding the coordinates as strings, a region code, the pictures and an optional zone id,
 * with every field defaulting to null.
 */
package top.cyvatia.weather.data.wbs.req

data class PostPreparePicReq(
    //纬度
    var latitude: String? = null,
    //经度
    var longitude: String? = null,
    //行政区划代码
    var adCode: Int? = null,
    var locateType: Int? = null,
    var pics: List<SinglePicReq>? = null,
    var specifiedZoneId: Long? = null,
) : WbsRequest()
