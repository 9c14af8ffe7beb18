/*
 * Binds one info card: it loads the image from a resource or a URL and sets the title and value
 * text. The title is reused as the image's accessibility description.
 */
package top.cyvatia.weather.ui.weather.adapter

import androidx.recyclerview.widget.RecyclerView

import top.cyvatia.weather.databinding.ItemCardInfoBinding
import top.cyvatia.weather.ui.weather.vh.WeatherInfoItem
import top.prinetec.base.util.loadImg

class WeatherInfoItemHolder(val binding: ItemCardInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: WeatherInfoItem) {
        binding.ivInfo.apply {
            // imageUrl is read only when imageRes is null.
            if (bean.imageRes != null) {
                loadImg(bean.imageRes)
            } else {
                loadImg(bean.imageUrl)
            }
            contentDescription = bean.title
        }
        binding.tvInfoName.text = bean.title
        binding.tvInfoValue.text = bean.value
    }
}
