/*
 * Base holder for weather cards. It inflates the card's layout, optionally nested in the
 * card_weather_base container, and offers a typed view lookup. The shown subclasses look up their
 * views in property initializers through findView, then override bindView and call super first.
 */
package top.cyvatia.weather.ui.weather.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import top.cyvatia.weather.R
import top.cyvatia.weather.ui.weather.WeatherCardDelegate

abstract class WeatherCardViewHolder<DATA: WeatherCard>(
    @LayoutRes layout: Int,
    useBaseCard: Boolean,
    itemView: ViewGroup,
    protected val weatherDelegate: WeatherCardDelegate?,
    val gallery: Boolean = false
) : RecyclerView.ViewHolder(
    // Optionally wrap the card layout inside the shared base card container
    if (useBaseCard) {
        (LayoutInflater.from(itemView.context)
            .inflate(R.layout.card_weather_base, itemView, false) as ViewGroup)
            .apply {
                // The inner layout is inflated without being attached and is then added as the
                // last child of the base container.
                addView(
                    LayoutInflater.from(itemView.context).inflate(layout, itemView, false)
                )
            }
    } else {
        LayoutInflater.from(itemView.context)
            .inflate(layout, itemView, false)
    }
) {


    open fun bindView(card: DATA) {

    }

    @Suppress("UNCHECKED_CAST")
    fun <V: View> findView(@IdRes id: Int): V {
        val view: View = itemView.findViewById(id)
        // The cast is unchecked, so requesting the wrong view type fails only where the result is
        // used as that type.
        return view as V
    }

}
