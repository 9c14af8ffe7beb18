/*
 * Binds one AlertBean to a row: the title, subtitle and body text are set directly, and the icon
 * and its background image are loaded from their URLs through the loadImg extension.
 */
package top.cyvatia.weather.ui.alert

import androidx.recyclerview.widget.RecyclerView
import top.cyvatia.weather.data.wbs.res.AlertBean
import top.cyvatia.weather.databinding.ItemAlertBinding
import top.prinetec.base.util.loadImg

class AlertViewHolder(private val binding: ItemAlertBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: AlertBean) {
        binding.apply {
            alertItemTitle.text = data.title
            alertItemSubtitle.text = data.subTitle
            alertItemContent.text = data.content
            alertItemIcon.loadImg(data.alertIconUrl)
            alertItemIconBg.loadImg(data.alertBgUrl)
        }
    }
}
