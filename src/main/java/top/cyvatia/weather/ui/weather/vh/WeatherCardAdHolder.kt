/*
 * View holder for the ad card: the base class gets the card_weather_ad layout, and the ad
 * container is looked up at construction.
 */
package top.cyvatia.weather.ui.weather.vh

import android.view.ViewGroup
import android.widget.FrameLayout

import top.cyvatia.weather.R
import top.cyvatia.weather.ui.weather.WeatherCardDelegate

class WeatherCardAdHolder(itemView: ViewGroup, delegate: WeatherCardDelegate) :
    WeatherCardViewHolder<WeatherAd>(R.layout.card_weather_ad, true, itemView, delegate) {
    private val adContainer: FrameLayout = findView(R.id.ad_container)

    /**
     * Binds nothing and skips super.bindView.
     */
    override fun bindView(card: WeatherAd) {}
}
