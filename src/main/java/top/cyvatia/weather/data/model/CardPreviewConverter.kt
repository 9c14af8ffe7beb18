/*
 * Builds a preview card whenever the location has weather data, and returns null only when weather
 * is missing. The card receives the isCurrent flag, a flag for the absence of minute data, and the
 * whole location record.
 */
package top.cyvatia.weather.data.model

import top.cyvatia.weather.data.wbs.res.shouldShowMinuteView
import top.cyvatia.weather.ui.weather.adapter.CardMode
import top.cyvatia.weather.ui.weather.vh.CardWeatherPreview
import top.cyvatia.weather.ui.weather.vh.WeatherCard

object CardPreviewConverter : Function2<LocationWeatherDO, CardMode, WeatherCard?> {
    override fun invoke(data: LocationWeatherDO, mode: CardMode): CardWeatherPreview? {
        return data.let { itemData ->
            //当前实时天气数据
            itemData.weather?.let { weather ->
                //是否是定位城市
                itemData.isCurrent.let { isLocation ->
                    //是否无分钟雨数据
                    {
                        // The absence flag can be true only for the located city, when
                        // shouldShowMinuteView returns false. Any other city gets false without
                        // its minutes being checked.
                        if (isLocation) {
                            data.let {
                                data.weather?.minutes.shouldShowMinuteView().not()
                            }
                        } else false
                    }.let {
                        // The lambda is invoked right here, so the flag is computed once, when the
                        // card is built.
                        CardWeatherPreview(isLocation, it(), data)
                    }
                }
            }
        }
    }
}
