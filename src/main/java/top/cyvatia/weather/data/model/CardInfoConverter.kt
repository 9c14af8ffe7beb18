/*
 * Builds an info card by turning each non-null field of the weather info into one WeatherInfoItem.
 * Each item carries an icon, a label resolved through ViewUtil.toResString, the field's value and
 * a trailing integer. Items are appended in a fixed order: humidity, pressure, UV, sunrise,
 * sunset, dressing, wind, cold risk, visibility, cloud rate and dswrf. Missing fields are skipped
 * rather than shown empty. Only a missing weather or info makes the result null.
 */
package top.cyvatia.weather.data.model

import top.cyvatia.weather.R
import top.cyvatia.weather.ui.weather.adapter.CardMode
import top.cyvatia.weather.ui.weather.vh.CardWeatherInfo
import top.cyvatia.weather.ui.weather.vh.WeatherCard
import top.cyvatia.weather.ui.weather.vh.WeatherInfoItem
import top.prinetec.base.util.ViewUtil

object CardInfoConverter : Function2<LocationWeatherDO, CardMode, WeatherCard?> {
    override fun invoke(data: LocationWeatherDO, mode: CardMode): WeatherCard? {
        return data.weather?.info?.let {
            // Once info is present the card is always built, even when every field is null and the
            // list stays empty.
            mutableListOf<WeatherInfoItem>().also { list ->
                it.humidity?.let {
                    list += WeatherInfoItem(R.mipmap.icon_raindrop, null,
                        ViewUtil.toResString(R.string.humidity), it, 2)
                }
                it.pres?.let {
                    list += WeatherInfoItem(R.mipmap.icon_pressure, null,
                        ViewUtil.toResString(R.string.pressure), it, 2)
                }
                it.uv?.let {
                    list += WeatherInfoItem(R.mipmap.icon_uv, null,
                        ViewUtil.toResString(R.string.uv), it, 2)
                }
                // Sunrise and sunset pass 3 as the trailing argument, where every other item
                // passes 2.
                it.sunrise?.let {
                    list += WeatherInfoItem(R.mipmap.icon_sunrise, null,
                        ViewUtil.toResString(R.string.sunrise), it, 3)
                }
                it.sunset?.let {
                    list += WeatherInfoItem(R.mipmap.icon_sunset, null,
                        ViewUtil.toResString(R.string.sunset), it, 3)
                }
                it.dressing?.let {
                    list += WeatherInfoItem(R.mipmap.icon_shirt, null,
                        ViewUtil.toResString(R.string.dressing), it, 2)
                }
                // Only the direction decides whether this item appears; the level, when present,
                // is appended after one space.
                it.windDirection?.let { windDir ->
                    list += WeatherInfoItem(R.mipmap.icon_wind, null,
                        ViewUtil.toResString(R.string.wind), listOfNotNull(windDir, it.windLevelStr).joinToString(" "), 2)
                }
                it.coldRisk?.let {
                    list += WeatherInfoItem(R.mipmap.icon_mask, null,
                        ViewUtil.toResString(R.string.cold), it, 2)
                }
                it.visibility?.let {
                    list += WeatherInfoItem(R.mipmap.icon_visibility, null,
                        ViewUtil.toResString(R.string.visibility), it, 2)
                }
                it.cloudRate?.let {
                    list += WeatherInfoItem(R.mipmap.icon_cloudrate, null,
                        ViewUtil.toResString(R.string.cloudrate), it, 2)
                }
                it.dswrf?.let {
                    list += WeatherInfoItem(R.mipmap.icon_sun_radiation, null,
                        ViewUtil.toResString(R.string.dswrf), it, 2)
                }
            }.let { CardWeatherInfo(it) }
        }
    }
}
