/*
 * Holds one alert's title, subtitle, content, three image URLs and an area id.
 */
package top.cyvatia.weather.data.wbs.res

data class AlertBean(
    var alertBgUrl: String? = null, var alertIconUrl: String? = null,
    var alertImgUrl: String? = null, var title: String? = null,
    var subTitle: String? = null, var content: String? = null,
    var areaId: Int? = null
)
