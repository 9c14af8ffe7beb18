/*
 * Inflates one hourly forecast cell and fills its time, icon, description and temperature from a
 * bean; the views are found once at construction, so each bind only sets values.
 */
package top.cyvatia.weather.ui.weather.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import top.cyvatia.weather.R
import top.cyvatia.weather.data.wbs.res.HourlyWeatherBean
import top.cyvatia.weather.util.IconTypeEnum
import top.cyvatia.weather.util.loadWeatherIcon
import top.prinetec.base.util.LocaleUtil

/**
 * 逐小时item展示
 *
 */
class WeatherHourItemHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_card_hours, parent, false)
) {

    /**
     * These IDs must exist in item_card_hours, or the non-null fields fail at construction.
     */
    private val timeText: TextView = itemView.findViewById(R.id.few_hour_time_tv)
    private val skyconImg: ImageView = itemView.findViewById(R.id.few_hour_skycon_iv)
    private val skyconText: TextView = itemView.findViewById(R.id.few_hour_skycon_tv)
    private val temText: TextView = itemView.findViewById(R.id.few_hour_tem_tv)

    // 绑定数据
    fun bind(bean: HourlyWeatherBean) {
        timeText.text = bean.time
        skyconImg.loadWeatherIcon(bean.iconUrl, bean.skycon, IconTypeEnum.SIMPLE)
        // The description is smaller outside Chinese locales, 14 versus 12 in setTextSize's
        // default scaled-pixel unit.
        skyconText.setTextSize(if (LocaleUtil.isChinese()) 14F else 12F)
        skyconText.text = bean.skyconDesc
        temText.text = bean.temperature
    }

}
