/*
 * Binds a CardWeatherPreview to the preview head layout, which is used without the base card
 * container. It shows the coarse location name, the sky description with apparent temperature, the
 * large temperature, a suggestion, a fine-location line and the last update time. Every value is
 * read from card.location and its optional weather, whose missing fields are passed on as null.
 * The fine-location line's icon, click action and visibility depend on currentLocation, isValid,
 * isPrecise and failedToCache.
 */
package top.cyvatia.weather.ui.weather.vh

import android.view.ViewGroup
import android.widget.TextView

import top.cyvatia.weather.R
import top.cyvatia.weather.data.wbs.res.isPrecise
import top.cyvatia.weather.data.wbs.res.isValid
import top.cyvatia.weather.ui.weather.WeatherCardDelegate
import top.cyvatia.weather.util.IntentHelper
import top.prinetec.base.util.ViewUtil

class WeatherCardPreviewHolder(
    itemView: ViewGroup,
    delegate: WeatherCardDelegate
) : WeatherCardViewHolder<CardWeatherPreview>(
    R.layout.card_weather_preview_head, false, itemView, delegate
) {

    /** 地区 */
    private val locationText: TextView = findView(R.id.tv_location)
    /** 天气天空状态 */
    private val skyconText: TextView = findView(R.id.tv_skycon)
    /** 大字体的温度 */
    private val temText: TextView = findView(R.id.tv_tem)
    /** 建议 */
    private val suggestion: TextView = findView(R.id.tv_feel_tem)
    /** 是否使用的定位信息 */
    private val textPreciseLoc: TextView = findView(R.id.location_tv)
    /** 更新时间 */
    private val textUpdateTime: TextView = findView(R.id.tv_clock)

    override fun bindView(card: CardWeatherPreview) {
        // Runs the base bind before any fields are filled in.
        super.bindView(card)
        val weather = card.location.weather

        locationText.setText(card.location.coarseDesc)

        skyconText.setText(
            ViewUtil.toResString(
                R.string.now_skycon,
                weather?.now?.skyconDesc, weather?.now?.apparentTemperature?.toString()
            )
        )
        temText.setText(weather?.now?.temperature)
        suggestion.setText(weather?.now?.suggestion)

        // The fine-location line is shown only for the device's current location, and only when
        // that location is valid.
        textPreciseLoc.visibility =
            ViewUtil.toVisibility(card.location.isValid() && card.currentLocation)

        // The suggestion appears only when the location is precise and the card asks for it.
        suggestion.visibility =
            ViewUtil.toVisibility(card.location.isPrecise() && card.showSuggestion)
        // The icon and click listener are cleared here because the holder can be reused for a card
        // that is not the current location.
        if (card.currentLocation.not()) {
            textPreciseLoc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            textPreciseLoc.setOnClickListener(null)
        } else {
            // A null failedToCache counts as not failed, so only an explicit true shows the off
            // icon.
            if (card.location.isPrecise() && card.location.failedToCache != true) {
                textPreciseLoc.setCompoundDrawablesWithIntrinsicBounds(
                    ViewUtil.toDrawable(R.drawable.ic_location_on_black_24dp),
                    null, null, null
                )
                textPreciseLoc.setOnClickListener(null)
                textPreciseLoc.setText(card.location.fineDesc)
            } else {
                textPreciseLoc.setCompoundDrawablesWithIntrinsicBounds(
                    ViewUtil.toDrawable(R.drawable.ic_location_off_black_24dp),
                    null, null, null
                )
                // With no precise fix, or when caching failed, tapping the line opens the location
                // settings.
                textPreciseLoc.setOnClickListener {
                    IntentHelper.gotoLocationSetting(textPreciseLoc.context)
                }
                textPreciseLoc.setText(card.location.fineDesc)
            }
        }

        // With no prefix this gives only the relative time, or null when there is no environment
        // time or it is over 30 days old.
        val timeStr = convertTime(weather?.environment?.last, false)
        // The clock is shown or hidden depending on whether the text is non-blank.
        textUpdateTime.visibility = ViewUtil.toVisibility(timeStr?.isNotBlank())
        textUpdateTime.text = timeStr
    }
}
