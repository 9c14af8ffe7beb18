/*
 * Card model wrapping one FeedDTO post, typed by the post layout id that NormalFeedCardHolder
 * inflates.
 */
package top.cyvatia.weather.gallery.feed.card

import top.cyvatia.weather.R
import top.cyvatia.weather.data.gallery.FeedDTO
import top.cyvatia.weather.ui.weather.vh.WeatherCard

class FeedCardData(val feedDTO: FeedDTO) : WeatherCard() {
    override fun getType(): Int = R.layout.card_gallery_post
}
