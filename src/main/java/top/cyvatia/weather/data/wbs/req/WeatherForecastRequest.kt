/*
 * Forecast query body; location may come from coordinates, an area code or search text, and by
 * default all are unset with parseLocation off.
 */
package top.cyvatia.weather.data.wbs.req

data class WeatherForecastRequest(
    var parseLocation: Boolean = false,//是否通过经纬度解析地址
    var latitude: String? = null,//纬度
    var longitude: String? = null,//经度
    var adCode: Int? = null,
    var locateType: Int = 0,//定位类型
    var searchHint: String? = null,//手动搜索的内容
    var searchName: String? = null,//手动搜索城市名称
    var useResMap: Boolean? = true,
) : WbsRequest()
