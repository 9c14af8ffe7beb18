/*
 * Returns an alert card wrapping the weather's alerts object when CommonUtil.moreThan reports the
 * alert list size as above zero. Otherwise, including when weather or alerts is absent, it returns
 * null.
 */
package top.cyvatia.weather.data.model

import top.cyvatia.weather.ui.weather.adapter.CardMode
import top.cyvatia.weather.ui.weather.vh.CardWeatherAlert
import top.cyvatia.weather.ui.weather.vh.WeatherCard
import top.prinetec.base.util.CommonUtil

object CardAlertsConverter : Function2<LocationWeatherDO, CardMode, WeatherCard?> {
    override fun invoke(data: LocationWeatherDO, mode: CardMode): WeatherCard? {
        return if (CommonUtil.moreThan(data.weather?.alerts?.alerts?.size, 0)) {
            CardWeatherAlert(data.weather!!.alerts!!)
        } else null
    }
}
