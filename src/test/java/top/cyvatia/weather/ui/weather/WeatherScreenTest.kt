/*
 * Tests the weather screen as the launcher starts it and holds helpers shared by the other test
 * files. startWeather keeps answering the location permission "deny" until a page with cards
 * shows, so the place comes from the IP lookup. shownPage is the readiness check every wait relies
 * on. The classes cover the first page's cards, the error view and retry with the server down,
 * refresh on pull and on resume once data is old, and paging between two places chosen by intent.
 */
package top.cyvatia.weather.ui.weather

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import top.cyvatia.weather.R
import top.cyvatia.weather.TestApp
import top.cyvatia.weather.data.wbs.req.LocationSearchReq
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.repository.retrofit.WbsLocationApiInstance
import top.cyvatia.weather.ui.weather.adapter.WeatherCardEnum

// The weather screen as the launcher starts it. Each class runs in a JVM of its own, so each starts the app afresh.

/** Starts WeatherActivity and answers its location request "deny", so the place comes from the IP lookup. */
internal fun startWeather(intent: Intent? = null): ActivityController<WeatherActivity> {
  val controller = Robolectric.buildActivity(WeatherActivity::class.java, intent).setup()
  // Each turn answers any pending permission request, then checks for a page with cards.
  TestApp.waitFor {
    TestApp.answerPermissions(controller.get(), false)
    shownPage(controller.get()) != null
  }
  return controller
}

/** The page on screen, once it holds cards. */
internal fun shownPage(activity: WeatherActivity): WeatherFragment? =
  activity.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().firstOrNull {
    // A page counts only when it is resumed and its card adapter has items. A missing view or
    // adapter counts as zero.
    it.isResumed && (it.view?.findViewById<RecyclerView>(R.id.list_weather_card)?.adapter?.itemCount ?: 0) > 0
  }

internal fun cardTypes(page: WeatherFragment): List<WeatherCardEnum> {
  val adapter = page.requireView().findViewById<RecyclerView>(R.id.list_weather_card).adapter!!
  // Each view type is taken as an ordinal of WeatherCardEnum.
  return (0 until adapter.itemCount).map { WeatherCardEnum.values()[adapter.getItemViewType(it)] }
}

/**
 * Throws if no stored place is marked current.
 */
internal fun currentPlace() = LocationWeatherManager.getLocationsCache().first { it.isCurrent }

/** Adds a place as the city search does: a search on the server, its forecast, then addItem. */
internal fun addPlace(name: String): Int {
  val found = runBlocking { WbsLocationApiInstance.searchLocations(LocationSearchReq(name)) }.data!!.results!!.first()
  // fillSearchLocation returns the place with its forecast and locationId. addItem then stores it
  // by that id.
  val filled = runBlocking { LocationWeatherManager.fillSearchLocation(found) }.data!!
  LocationWeatherManager.addItem(filled.locationId!!)
  return filled.locationId!!
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class WeatherStartTest {
  @Before
  fun server() {
    TestApp.startServer()
  }

  @Test
  fun startShowsThePlacesPageWithItsCards() {
    val activity = startWeather().get()
    val texts = TestApp.visibleTexts(activity.window.decorView)
    val place = currentPlace()
    assertTrue(texts.toString(), place.coarseDesc!! in texts)
    assertTrue(texts.toString(), place.weather!!.now!!.temperature in texts)
    val types = cardTypes(shownPage(activity)!!)
    assertTrue(types.toString(), types.containsAll(listOf(WeatherCardEnum.CardPreview, WeatherCardEnum.CardHours,
      WeatherCardEnum.CardDays, WeatherCardEnum.CardAir, WeatherCardEnum.CardInfo, WeatherCardEnum.CardRights)))
    // The current-weather card and the ad card must both be absent.
    assertFalse(WeatherCardEnum.CardNow in types || WeatherCardEnum.CardAd in types)
    // With a single place, the page dots stay hidden.
    assertEquals(View.GONE, activity.findViewById<View>(R.id.dots_indicator).visibility)
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class WeatherErrorRetryTest {
  @Test
  fun serverDownShowsTheErrorAndRetryShowsThePage() {
    TestApp.startServer()
    // Started then stopped, so the app's requests get no answer.
    TestApp.stopServer()
    val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
    TestApp.waitFor { activity.findViewById<View>(R.id.container_error).isShown }
    // The error view replaces the pager.
    assertFalse(activity.findViewById<View>(R.id.view_pager).isShown)
    TestApp.restartServer()
    // The server is up again before the retry, so the retry must reach a page.
    activity.findViewById<View>(R.id.btn_retry).performClick()
    TestApp.waitFor {
      TestApp.answerPermissions(activity, false)
      shownPage(activity) != null
    }
    assertFalse(activity.findViewById<View>(R.id.container_error).isShown)
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class WeatherRefreshTest {
  @Before
  fun server() {
    TestApp.startServer()
  }

  @Test
  fun pullToRefreshAndResumeFetchAgainWhenTheDataIsOld() {
    val controller = startWeather()
    val page = shownPage(controller.get())!!
    val aged = System.currentTimeMillis() - 40 * 60_000L
    // Forty minutes old is past every interval, so the refresh must fetch.
    currentPlace().weatherFetchedTime = aged
    page.onRefresh()
    TestApp.waitFor { currentPlace().weatherFetchedTime!! > aged }
    // The refresh spinner must stop after the fetch.
    TestApp.waitFor { !page.requireView().findViewById<SwipeRefreshLayout>(R.id.container_swipe).isRefreshing }

    // A resumed page asks again only when its own data is older than five minutes.
    currentPlace().weatherFetchedTime = aged
    // Sets the page's private lastUpdatedTime by reflection, so resume sees the page's own data as
    // old.
    WeatherFragment::class.java.getDeclaredField("lastUpdatedTime").apply { isAccessible = true }.setLong(page, aged)
    // Only pause and resume are done, so a fetch here comes from the resume check.
    controller.pause().resume()
    TestApp.waitFor { currentPlace().weatherFetchedTime!! > aged }
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class WeatherPlacesTest {
  @Before
  fun server() {
    TestApp.startServer()
  }

  @Test
  fun twoPlacesGiveTwoPagesWithDotsAndOpenAtTheGivenPlace() {
    // The first run creates the current place. Shanghai is added after that screen is destroyed.
    startWeather().pause().stop().destroy()
    val shanghai = addPlace("Shanghai")
    val intent = Intent(RuntimeEnvironment.getApplication(), WeatherActivity::class.java)
      .putExtra(WeatherActivity.TAG_LOCATION_ID, shanghai)
    val controller = startWeather(intent)
    val activity = controller.get()
    val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
    // Two places give two pages and visible dots.
    assertEquals(2, pager.adapter!!.itemCount)
    assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.dots_indicator).visibility)
    TestApp.waitFor { pager.currentItem == 1 && "Shanghai" in TestApp.visibleTexts(activity.window.decorView) }

    // A new intent naming the current place must move the pager back to page 0.
    controller.newIntent(Intent(intent).putExtra(WeatherActivity.TAG_LOCATION_ID, currentPlace().locationId!!))
    TestApp.waitFor { pager.currentItem == 0 }
  }
}
