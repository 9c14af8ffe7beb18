/*
 * Holder for FeedCardData, inflated from the post layout. Its bindView is overridden without
 * calling the base implementation and sets nothing from the card.
 */
package top.cyvatia.weather.gallery.feed.card

import android.view.ViewGroup
import top.cyvatia.weather.R
import top.cyvatia.weather.databinding.CardGalleryPostBinding
import top.cyvatia.weather.gallery.feed.FeedActionDelegate

class NormalFeedCardHolder(container: ViewGroup, private val delegate: FeedActionDelegate) :
    GalleryCardHolder<FeedCardData>(R.layout.card_gallery_post, container) {

    private val binding = CardGalleryPostBinding.bind(itemView)

    override fun bindView(card: FeedCardData) {

    }

}
