/*
 * Inflates item_card_days and binds one day of a daily forecast list from a DailyWeatherShowItem.
 * The child views are looked up once, when the holder is created. Each bind call then writes one
 * item into them, along with a flag that says whether the row is the last one.
 */
package top.cyvatia.weather.ui.weather.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import top.cyvatia.weather.R
import top.cyvatia.weather.ui.view.TemperatureBarView
import top.cyvatia.weather.util.IconTypeEnum
import top.cyvatia.weather.util.loadWeatherIcon
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LocaleUtil
import top.prinetec.base.util.toResString
import top.prinetec.base.util.toVisibility

class WeatherDayItemHolder(parent: ViewGroup) :
  RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
      R.layout.item_card_days,
      parent, false
    )
  ) {
  private val dayText: TextView = itemView.findViewById(R.id.tv_days_week)
  private val datInfoText: TextView = itemView.findViewById(R.id.tv_days_week_info)
  private val skyconImg: ImageView = itemView.findViewById(R.id.iv_per_day_skycon)
  private val skyconText: TextView = itemView.findViewById(R.id.tv_per_days_skycon_desc)
  private val temLowText: TextView = itemView.findViewById(R.id.tv_per_days_tem_low)
  private val temHighText: TextView = itemView.findViewById(R.id.tv_per_days_tem_high)
  private val tem: TemperatureBarView = itemView.findViewById(R.id.temperature)
  private val divider = itemView.findViewById<View>(R.id.divider)

  /**
   * last only decides the divider under this row.
   */
  fun bind(bean: DailyWeatherShowItem, last: Boolean) {
    dayText.text = bean.dayInWeek
    // Writing null, rather than skipping the write, keeps a recycled row from still showing the
    // today label.
    datInfoText.text = if (bean.isToday) toResString(R.string.today) else null
    skyconImg.loadWeatherIcon(bean.iconUrl, bean.skycon, IconTypeEnum.COLOR)
    skyconText.text = bean.skyconDesc
    // The sky description is shown or hidden according to the Chinese-locale check.
    skyconText.visibility = LocaleUtil.isChinese().toVisibility()
    // toInt drops any fraction, so 23.7 gives 23 and -2.6 gives -2, and the result is then
    // formatted through x_degree.
    temLowText.text = toResString(R.string.x_degree, bean.temMin.toInt().toString())
    temHighText.text = toResString(R.string.x_degree, bean.temMax.toInt().toString())
    // The overall bounds are passed with !!, so this call relies on CommonUtil.ifNotNull running
    // the block only when both are non-null.
    CommonUtil.ifNotNull(bean.temTotalMin, bean.temTotalMax) {
      tem.setValues(
        bean.temTotalMin!!, bean.temTotalMax!!, bean.temMin, bean.temMax, bean.current
      )
    }
    // The visibility is derived from !last, so the final row's divider gets a different value from
    // every other row's.
    divider.visibility = (!last).toVisibility()
  }
}
