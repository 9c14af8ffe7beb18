package top.cyvatia.weather.data.wbs.res

//天气预警

data class WeatherAlertDTO(
    var status: Boolean? = false,
    var desc: String? = null,
    var alerts: List<AlertBean>? = null
)
