package top.cyvatia.weather.gallery.feed.card

import top.cyvatia.weather.ui.weather.vh.WeatherCard

/**
 * Card holding the recommend text that ComposeRecommendCardHolder shows.
 */
class ComposeRecommendData(val recommend: String) : WeatherCard() {
    override fun getType(): Int {
        TODO("Not yet implemented")
    }
}
