/*
 * Binds the current-weather header: temperature, condition with apparent temperature, location
 * text and a suggestion line. A location icon shows whether the location is precise and was
 * cached. When it is not, tapping the location area opens the system location settings through
 * IntentHelper.
 */
package top.cyvatia.weather.ui.weather.vh

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import top.cyvatia.weather.R
import top.cyvatia.weather.data.wbs.res.isPrecise
import top.cyvatia.weather.data.wbs.res.isValid
import top.cyvatia.weather.ui.weather.WeatherCardDelegate
import top.cyvatia.weather.util.IntentHelper
import top.prinetec.base.util.loadImg
import top.prinetec.base.util.toResString
import top.prinetec.base.util.toVisibility

/**
 * 现在天气
 */
class WeatherCardNowViewHolder(itemView: ViewGroup, delegate: WeatherCardDelegate) :
    WeatherCardViewHolder<CardWeatherNow>(
        R.layout.card_weather_now, false, itemView,
        delegate
    ) {

    private val temText: TextView = findView(R.id.temperature_text)
    private val locationContainer: ViewGroup = findView(R.id.container_location)
    private val locationImg: ImageView = findView(R.id.locate_mode_image)
    private val locationText: TextView = findView(R.id.location_tv)
    private val skyconText: TextView = findView(R.id.skycon_text)
    private val suggestText: TextView = findView(R.id.rain_info_tv)

    override fun bindView(card: CardWeatherNow) {
        super.bindView(card)
        val weather = card.location.weather
        // 更新现在的天气
        temText.text = R.string.x_degree.toResString(weather?.now?.temperature)
        skyconText.text = R.string.now_skycon.toResString(
            weather?.now?.skyconDesc,
            weather?.now?.apparentTemperature?.toInt()?.toString()
        )
        locationText.text = card.location.fineDesc
        suggestText.text = weather?.now?.suggestion
        // The location row shows only for a valid location that is also the current one. The
        // suggestion shows only for a precise location when the card allows suggestions.
        locationContainer.visibility = (card.location.isValid() && card.currentLocation).toVisibility()
        suggestText.visibility = (card.location.isPrecise() && card.showSuggestion).toVisibility()
        locationImg.visibility = card.currentLocation.toVisibility()
        // A null failedToCache counts like false, so only an explicit true switches to the
        // location-off icon. Clearing the listener stops a handler from an earlier bind from
        // staying on the row.
        if (card.location.isPrecise() && !(card.location.failedToCache == true)) {
            locationImg.loadImg(R.drawable.ic_location_on_black_24dp)
            locationContainer.setOnClickListener(null)
        } else {
            locationImg.loadImg(R.drawable.ic_location_off_black_24dp)
            // 打开定位设置界面
            locationContainer.setOnClickListener {
                IntentHelper.gotoLocationSetting(it.context)
            }
        }
    }
}
