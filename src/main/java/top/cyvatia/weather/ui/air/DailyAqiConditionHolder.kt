/*
 * Fills one day's air-quality row with the weekday, a "today" label, the AQI description on a
 * background tinted with the day's AQI colour, and the min~max AQI range.
 */
package top.cyvatia.weather.ui.air

import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import top.cyvatia.weather.R
import top.cyvatia.weather.data.wbs.res.DailyWeatherBean
import top.cyvatia.weather.databinding.ItemAirDayBinding
import top.cyvatia.weather.ui.view.WidgetBackgroundDrawable
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.ViewUtil

class DailyAqiConditionHolder(private val binding: ItemAirDayBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: DailyWeatherBean) {
        binding.apply {
            tvAqiDayWeek.text = data.dayInWeek
            // The label is set only when timeMillis is positive and its day of month equals the
            // current one; every other case writes null, so a recycled row loses an old label.
            tvAqiDayWeekInfo.text =
                when (data.timeMillis > 0) {
                    true -> when (Date().date == Date(data.timeMillis).date) {
                        true -> ViewUtil.toResString(R.string.today)
                        false -> null
                    }
                    else -> null
                }
            tvAqiDayDesc.text = data.aqiDesc
            // A new background drawable is built on each bind from the parsed aqiColor.
            tvAqiDayDesc.background = WidgetBackgroundDrawable.createAirTextBgFrom(
                ViewUtil.parseColor(data.aqiColor)
            )
            // The range is written only when both bounds are non-null; for example, minAqi 35 and
            // maxAqi 80 show "35~80". A recycled row is cleared first.
            tvAqiDayWeekForecast.text = null
            CommonUtil.ifNotNull(data.minAqi, data.maxAqi) {
                tvAqiDayWeekForecast.text = "${data.minAqi}~${data.maxAqi}"
            }
        }
    }
}
