/*
 * View holder for the city-head card, inflated from the layout id CityHeadCardData reports as its
 * type. bindView runs only the base binding and reads nothing from the card's CityZoneDTO.
 */
package top.cyvatia.weather.gallery.feed.card

import android.view.ViewGroup
import top.cyvatia.weather.R
import top.cyvatia.weather.databinding.CardGalleryCityHeadBinding
import top.cyvatia.weather.gallery.feed.FeedActionDelegate

class CityHeadCardHolder(container: ViewGroup, private val delegate: FeedActionDelegate) :
    GalleryCardHolder<CityHeadCardData>(R.layout.card_gallery_city_head, container) {

    private val binding = CardGalleryCityHeadBinding.bind(itemView)

    override fun bindView(card: CityHeadCardData) {
        super.bindView(card)

    }
}
