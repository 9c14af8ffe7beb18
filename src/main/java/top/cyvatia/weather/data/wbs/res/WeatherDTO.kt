/*
 * Bundles the sections of one weather response with a resource map; parseRes passes that map once
 * to the current, hourly and daily entries, then drops it.
 */
package top.cyvatia.weather.data.wbs.res

import top.prinetec.base.util.CommonUtil

data class WeatherDTO(
    var location: LocationDO? = null,
    var environment: WeatherEnvironmentDTO? = null,
    var now: RealTimeWeatherDTO? = null,
    var minutes: MinutelyWeatherDTO? = null,
    var hours: HourlyWeatherDTO? = null,
    var days: DailyWeatherDTO? = null,
    var alerts: WeatherAlertDTO? = null,
    var info: OtherWeatherDTO? = null,

    var res: ResourceMapBean? = null
) {

    fun parseRes() {
        if (CommonUtil.moreThan(res?.res?.size, 0)) {
            if (environment?.useResMap == true) {
                // Flag and res are cleared before the map is passed on, so a second call does
                // nothing.
                environment?.useResMap = false
                val wbRes = res?.res
                wbRes!!
                res = null
                now?.parseRes(wbRes)
                hours?.hours?.forEach {
                    it.parseRes(wbRes)
                }
                days?.days?.forEach {
                    it.parseRes(wbRes)
                }
            }
        }

    }
}
