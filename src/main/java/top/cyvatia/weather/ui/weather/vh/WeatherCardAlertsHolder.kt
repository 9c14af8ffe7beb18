/*
 * Binds a weather-alert card: up to two alerts from the card's list fill two fixed slots, each
 * with a rounded background image, an icon, a title and body text. A bottom text either says how
 * many more alerts exist or offers the detail view. Tapping anywhere on the card asks the delegate
 * to open the alert list.
 */
package top.cyvatia.weather.ui.weather.vh

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import top.cyvatia.weather.R
import top.cyvatia.weather.ui.weather.WeatherCardDelegate
import top.prinetec.base.util.loadImg
import top.prinetec.base.util.loadRoundImg
import top.prinetec.base.util.toResString
import top.prinetec.base.util.toVisibility

/**
 * 天气警报
 */
class WeatherCardAlertsHolder(itemView: ViewGroup, delegate: WeatherCardDelegate) :
    WeatherCardViewHolder<CardWeatherAlert>(
        R.layout.card_weather_alerts, true, itemView, delegate
    ) {

    // 卡片有两个带背景图片的警报文本，把它们单独提取出来
    private val alertContainer1: ViewGroup = findView(R.id.alert_container_1)
    private val alertBg1: ImageView = findView(R.id.iv_alert_bg_1)
    private val alertIcon1: ImageView = findView(R.id.iv_alert_icon_1)
    private val alertTitle1: TextView = findView(R.id.tv_alert_title_1)
    private val alertContent1: TextView = findView(R.id.tv_alert_content_1)
    private val alertContainer2: ViewGroup = findView(R.id.alert_container_2)
    private val alertBg2: ImageView = findView(R.id.iv_alert_bg_2)
    private val alertIcon2: ImageView = findView(R.id.iv_alert_icon_2)
    private val alertTitle2: TextView = findView(R.id.tv_alert_title_2)
    private val alertContent2: TextView = findView(R.id.tv_alert_content_2)

    private val btn: TextView = findView(R.id.tv_alerts_info)

    /**
     * Built once per holder and attached to itemView again on every bind.
     */
    private val listener: View.OnClickListener = View.OnClickListener {
        // 点击卡片跳转到警报列表
        delegate.gotoAlertList()
    }

    override fun bindView(card: CardWeatherAlert) {
        super.bindView(card)

        itemView.setOnClickListener(listener)

        // A null alert list counts as zero, which hides both slots; the !! reads below run only
        // when the count is at least one, and that needs a non-null list.
        val alertsCount = card.alerts.alerts?.size ?: 0
        alertContainer2.visibility = (alertsCount >= 2).toVisibility()
        alertContainer1.visibility = (alertsCount >= 1).toVisibility()
        btn.visibility = true.toVisibility()
        if (alertsCount >= 2) {
            // Slot 2 takes the alert at index 1 and slot 1 takes the alert at index 0; alerts
            // after index 1 are not drawn, only counted.
            card.alerts.alerts!![1].apply {
                loadRoundImg(this@WeatherCardAlertsHolder.alertBg2, alertBgUrl)
                loadImg(this@WeatherCardAlertsHolder.alertIcon2, alertIconUrl)
                alertTitle2.text = title
                alertContent2.text = content
            }
        }
        if (alertsCount >= 1) {
            card.alerts.alerts!![0].apply {
                loadRoundImg(this@WeatherCardAlertsHolder.alertBg1, alertBgUrl)
                loadImg(this@WeatherCardAlertsHolder.alertIcon1, alertIconUrl)
                alertTitle1.text = title
                alertContent1.text = content
            }
        }
        // Counts the alerts left out of the slots. For example, 5 alerts give rest 3 and the
        // plural "more alerts" text with 3. With 0, 1 or 2 alerts, rest is not positive and the
        // generic detail text is used.
        val rest = alertsCount - 2
        if (rest > 0) {
            // 更多提示
            btn.text = btn.context.resources.getQuantityString(R.plurals.more_alerts, rest, rest)
        } else {
            btn.text = toResString(R.string.alerts_detail)
        }
    }
}
