/*
 * Card model carrying recommendation text, typed by the compose-recommend layout id its holder
 * inflates.
 */
package top.cyvatia.weather.gallery.feed.card

import top.cyvatia.weather.R
import top.cyvatia.weather.ui.weather.vh.WeatherCard

class ComposeRecommendData(val recommend: String) : WeatherCard() {
    override fun getType(): Int = R.layout.card_gallery_compose_recommend
}
