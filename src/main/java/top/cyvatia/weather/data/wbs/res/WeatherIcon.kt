package top.cyvatia.weather.data.wbs.res

data class WeatherIcon(
    var simpleIcon: String? = null,
    var colorIcon: String? = null
) {

    // Replaces numeric icon ids with their resource names; other values are left untouched
    fun parseRes(res: Map<Int, String>) {
        // An id that parses as a number but is missing from res sets the field to null.
        this.simpleIcon?.toIntOrNull()?.let { this.simpleIcon = res[it] }
        this.colorIcon?.toIntOrNull()?.let { this.colorIcon = res[it] }
    }
}
