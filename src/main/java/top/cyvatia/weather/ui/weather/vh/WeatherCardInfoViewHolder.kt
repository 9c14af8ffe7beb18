/*
 * Shows the detail-info card as a grid whose items take widths chosen by the adapter, with spacing
 * drawn by InfoDecoration.
 */
package top.cyvatia.weather.ui.weather.vh

import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import top.cyvatia.weather.R
import top.cyvatia.weather.ui.weather.WeatherCardDelegate
import top.cyvatia.weather.ui.weather.adapter.WeatherInfoAdapter

/**
 * 天气详细信息卡片
 */
class WeatherCardInfoViewHolder(itemView: ViewGroup, delegate: WeatherCardDelegate) :
        WeatherCardViewHolder<CardWeatherInfo>(
            R.layout.card_weather_info, true,
            itemView, delegate
        ) {
    private val adapter = WeatherInfoAdapter()

    init {
        val rv: RecyclerView = findView(R.id.list_infos)
        rv.adapter = adapter
        // Each row has 6 spans, and getSpanSize asks the adapter for each position. An item of
        // span 3 fills half a row, span 2 fills a third, and span 6 fills the whole row.
        val span = 6
        val layoutManager = GridLayoutManager(rv.context, span)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return adapter.getSpan(position)
            }
        }
        rv.layoutManager = layoutManager
        // InfoDecoration reads the same adapter instance that the span lookup uses.
        rv.addItemDecoration(InfoDecoration(adapter))
    }

    override fun bindView(card: CardWeatherInfo) {
        super.bindView(card)
        adapter.update(card.infos)
    }
}
