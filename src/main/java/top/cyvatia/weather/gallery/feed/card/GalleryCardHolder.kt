/*
 * Base for gallery card holders that fixes the WeatherCardViewHolder constructor flags, so
 * subclasses pass only a layout id and a parent.
 */
package top.cyvatia.weather.gallery.feed.card

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import top.cyvatia.weather.ui.weather.vh.WeatherCard
import top.cyvatia.weather.ui.weather.vh.WeatherCardViewHolder

abstract class GalleryCardHolder<DATA : WeatherCard>(@LayoutRes layout: Int, container: ViewGroup) :
    WeatherCardViewHolder<DATA>(layout, false, container, null, true)
