/*
 * Shows the recommendation text of a ComposeRecommendData card. Taps on the compose image go to
 * FeedActionDelegate.startCompose with the view's context.
 */
package top.cyvatia.weather.gallery.feed.card

import android.view.ViewGroup
import top.cyvatia.weather.R
import top.cyvatia.weather.databinding.CardGalleryComposeRecommendBinding
import top.cyvatia.weather.gallery.feed.FeedActionDelegate

class ComposeRecommendCardHolder(container: ViewGroup, private val delegate: FeedActionDelegate) :
    GalleryCardHolder<ComposeRecommendData>(R.layout.card_gallery_compose_recommend, container) {

    private val binding = CardGalleryComposeRecommendBinding.bind(itemView)

    /**
     * The listener is attached once per holder rather than on every bind, since it uses no card
     * data.
     */
    init {
        binding.ivCompose.setOnClickListener {
            delegate.startCompose(it.context)
        }
    }

    override fun bindView(card: ComposeRecommendData) {
        binding.tvCompose.text = card.recommend
    }
}
