/*
 * Handles navigation from a weather card fragment. Alert and air-condition screens open through
 * the fragment's parent manager, and only when locationId is non-null. City management opens as a
 * separate activity. locationId can be reassigned when the card shows another location.
 */
package top.cyvatia.weather.ui.weather

import android.content.Intent
import androidx.fragment.app.Fragment
import top.cyvatia.weather.ui.air.AirConditionFragment
import top.cyvatia.weather.ui.alert.AlertsFragment
import top.cyvatia.weather.ui.position.CityManageActivity

class WeatherCardDelegate(private val fragment: Fragment, var locationId: Int?) {
  fun gotoDailyDetail() {

  }

  fun gotoAlertList() {
    locationId?.let {
      AlertsFragment.newInstance(it).show(fragment.parentFragmentManager, "AlertsFragment")
    }
  }

  fun gotoCityManage() {
    val intent = Intent(fragment.requireContext(), CityManageActivity::class.java)
    fragment.requireActivity().startActivity(intent)
  }

  fun gotoAirCondition() {
    locationId?.let { AirConditionFragment.newInstance(it).show(fragment.parentFragmentManager, "AirFragment") }
  }
}
