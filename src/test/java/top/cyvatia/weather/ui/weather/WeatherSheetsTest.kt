/*
 * Drives the weather screen under Robolectric to check the bottom sheets that the alerts card and
 * the air card open. `card` scrolls the page's card list to a card type and waits until that
 * card's view holder is bound, so the click helpers always get a real item view. The alerts test
 * searches the server, fills results until it holds one place with alerts and one without, and
 * saves the first. It opens the screen on that place, taps its alerts card, and compares the sheet
 * with the cached alerts. It then shows the sheet directly for the second place and expects the
 * error view. The air test taps the air card's more button and checks every value of the sheet
 * against `currentPlace()`'s air data.
 */
package top.cyvatia.weather.ui.weather

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import top.cyvatia.weather.R
import top.cyvatia.weather.TestApp
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.data.wbs.req.LocationSearchReq
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.repository.retrofit.WbsLocationApiInstance
import top.cyvatia.weather.ui.air.AirConditionFragment
import top.cyvatia.weather.ui.alert.AlertsFragment
import top.cyvatia.weather.ui.view.ArcProgress
import top.cyvatia.weather.ui.weather.adapter.WeatherCardEnum

// The sheets the weather cards open.

/** Brings the card of [type] on the shown page into view and returns it. */
internal fun card(activity: WeatherActivity, type: WeatherCardEnum): View {
  // The `!!` makes a missing shown page fail the test here rather than as a null later on.
  val page = shownPage(activity)!!
  // `indexOf` gives -1 when the page has no card of that type, which the assertion below turns
  // into a readable failure.
  val pos = cardTypes(page).indexOf(type)
  assertTrue("no $type card", pos >= 0)
  val rv = page.requireView().findViewById<RecyclerView>(R.id.list_weather_card)
  // `scrollToPosition` only requests a scroll, and the holder is laid out on a later pass, so a
  // lookup right after it could still give null; hence the wait before the final `!!`.
  rv.scrollToPosition(pos)
  TestApp.waitFor { rv.findViewHolderForAdapterPosition(pos) != null }
  return rv.findViewHolderForAdapterPosition(pos)!!.itemView
}

/**
 * All test classes here run on a 400dp-wide, 3000dp-tall screen, so each page lays out many cards
 * at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AlertsSheetTest {
  @Test
  fun alertsCardOpensThePlacesAlertsAndAPlaceWithoutShowsTheError() {
    TestApp.startServer()
    startWeather().pause().stop().destroy()
    // The stand-in's alerts follow its computed weather: pick, now, a place with alerts and one without.
    val found = listOf("China", "a", "o", "e").flatMap {
      runBlocking { WbsLocationApiInstance.searchLocations(LocationSearchReq(it)) }.data!!.results!!
    }.distinctBy { it.searchName }
    var withAlerts: LocationWeatherDO? = null
    var without: LocationWeatherDO? = null
    // The loop stops once both slots are filled. The elvis assignments keep the first place found
    // of each kind. A null alerts object counts as no alerts, as does a null or empty list.
    for (item in found) {
      if (withAlerts != null && without != null) break
      val place = runBlocking { LocationWeatherManager.fillSearchLocation(item) }.data!!
      if (place.weather!!.alerts?.alerts.isNullOrEmpty()) without = without ?: place else withAlerts = withAlerts ?: place
    }
    // If every place has alerts, `without!!` below fails instead.
    val alerted = withAlerts ?: error("no place of the stand-in has an alert now")
    val quiet = without!!
    // Only the alerted place is saved, so the screen can open on it by id; the quiet one is never
    // saved.
    LocationWeatherManager.addItem(alerted.locationId!!)

    val intent = Intent(RuntimeEnvironment.getApplication(), WeatherActivity::class.java)
      .putExtra(WeatherActivity.TAG_LOCATION_ID, alerted.locationId!!)
    val activity = startWeather(intent).get()
    // Waiting for pager index 1 and the place's coarse name among the visible texts makes sure the
    // saved place's page is shown and drawn before its card is looked up.
    TestApp.waitFor {
      activity.findViewById<ViewPager2>(R.id.view_pager).currentItem == 1 &&
        alerted.coarseDesc!! in TestApp.visibleTexts(activity.window.decorView)
    }
    card(activity, WeatherCardEnum.CardAlerts).performClick()
    // The sheet is shown after the click, under the tag "AlertsFragment", so the test waits until
    // its list is on screen.
    TestApp.waitFor {
      (activity.supportFragmentManager.findFragmentByTag("AlertsFragment") as AlertsFragment?)
        ?.view?.findViewById<View>(R.id.list)?.isShown == true
    }
    val sheet = activity.supportFragmentManager.findFragmentByTag("AlertsFragment") as AlertsFragment
    val texts = TestApp.visibleTexts(sheet.requireView())
    // Expected alerts come from the manager's cache as the screen loaded them, not from the
    // earlier `fillSearchLocation` result.
    val alerts = LocationWeatherManager.getLocationsCache(alerted.locationId!!)!!.weather!!.alerts!!.alerts!!
    assertTrue(texts.toString(), alerts.all { it.title in texts && it.content in texts })
    assertFalse(sheet.requireView().findViewById<View>(R.id.error).isShown)
    sheet.dismiss()

    // Shown by hand for the unsaved place under tag "none". The test expects its error view shown
    // and its list hidden.
    AlertsFragment.newInstance(quiet.locationId!!).show(activity.supportFragmentManager, "none")
    TestApp.waitFor {
      activity.supportFragmentManager.findFragmentByTag("none")?.view?.findViewById<View>(R.id.error)?.isShown == true
    }
    assertFalse(activity.supportFragmentManager.findFragmentByTag("none")!!.requireView().findViewById<View>(R.id.list).isShown)
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AirSheetTest {
  @Test
  fun airCardMoreOpensTheAirValuesOfThePlace() {
    TestApp.startServer()
    // Started without an intent, the screen opens on its default page, and `currentPlace()` gives
    // the data compared below.
    val activity = startWeather().get()
    // The tap goes to the card's `container_more` view, not to the card itself.
    card(activity, WeatherCardEnum.CardAir).findViewById<View>(R.id.container_more).performClick()
    TestApp.waitFor {
      (activity.supportFragmentManager.findFragmentByTag("AirFragment") as AirConditionFragment?)
        ?.view?.findViewById<View>(R.id.sv_content)?.isShown == true
    }
    val view = activity.supportFragmentManager.findFragmentByTag("AirFragment")!!.requireView()
    val place = currentPlace()
    val air = place.air!!
    val texts = TestApp.visibleTexts(view)
    // The title must be the `air_condition_in` string formatted with the place's coarse name.
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.air_condition_in, place.coarseDesc),
      view.findViewById<TextView>(R.id.title).text)
    assertEquals(air.aqi.toString(), view.findViewById<ArcProgress>(R.id.arc_view).text)
    assertTrue(texts.toString(), air.aqiLevelDesc in texts && air.tip in texts)
    // The non-empty check keeps `all` from passing on an empty item list.
    assertTrue(texts.toString(), air.items!!.isNotEmpty() && air.items!!.all { it.showName in texts && it.value in texts })
    // The five-day forecast list must hold exactly five entries.
    assertEquals(5, view.findViewById<RecyclerView>(R.id.list_air_forecast).adapter!!.itemCount)
  }
}
