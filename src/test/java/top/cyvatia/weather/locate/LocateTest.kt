/*
 * Runs the current-place scenarios of the weather screen under Robolectric with the test server.
 * It covers a fix from the framework network provider, locating again after the interval, the
 * fallback to the IP lookup when no fix comes, overlapping requests in FrameworkLocateService, and
 * the Amap path with its foreground service. startAndShowPlace starts WeatherActivity and polls
 * until a page holds cards. On every turn it calls a test-supplied step, so the test can answer
 * permissions or feed a fix while the app waits. placeName asks the server's search for a city, so
 * expected names match the server's own naming.
 */
package top.cyvatia.weather.locate

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import com.amap.api.location.APSService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import top.cyvatia.weather.R
import top.cyvatia.weather.TestApp
import top.cyvatia.weather.data.LocatorData
import top.cyvatia.weather.data.wbs.req.LocationSearchReq
import top.cyvatia.weather.repository.locate.FrameworkLocateService
import top.cyvatia.weather.repository.locate.Locator
import top.cyvatia.weather.repository.retrofit.WbsLocationApiInstance
import top.cyvatia.weather.ui.weather.WeatherActivity
import top.cyvatia.weather.ui.weather.currentPlace
import top.cyvatia.weather.ui.weather.shownPage

// L1: the current place, through the weather screen as a person starts it. One scenario per class (a fresh app each).

/** The name the stand-in gives a city, as the app's search finds it. */
private fun placeName(city: String) =
  runBlocking { WbsLocationApiInstance.searchLocations(LocationSearchReq(city)) }.data!!.results!!.first().coarseDesc!!

private val app get() = RuntimeEnvironment.getApplication()
/**
 * A fresh shadow on each read, taken from the current application's LocationManager.
 */
private val locationManager get() = shadowOf(app.getSystemService(LocationManager::class.java))

/** Starts the weather screen; [step] runs on each turn of the wait (answer a request, give a fix). */
private fun startAndShowPlace(step: (WeatherActivity) -> Unit = {}): WeatherActivity {
  val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
  // Up to 30 s. The step runs before the check on every turn.
  TestApp.waitFor(30_000) {
    step(activity)
    shownPage(activity) != null
  }
  // The current place's name must be visible on the screen, not only stored.
  val place = currentPlace().coarseDesc!!
  assertTrue(place in TestApp.visibleTexts(activity.window.decorView))
  return activity
}

/** Approximate permission granted beforehand, and the network provider on. */
private fun grantApproximate() {
  shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
  // Without the provider enabled, the app would have no network provider to ask.
  locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
}

/** The network provider answers the app's pending request with this fix. */
private fun giveFix(lat: Double, lon: Double) {
  // Simulates only when the app has a pending request, so the waits can call this on every turn
  // and it does nothing until the app asks.
  if (locationManager.getLocationRequests(LocationManager.NETWORK_PROVIDER).isNotEmpty()) {
    locationManager.simulateLocation(
      LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply { latitude = lat; longitude = lon }
    )
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class LocateFrameworkFixTest {
  @Before
  fun server() {
    TestApp.startServer()
  }

  @Test
  fun approximatePermissionNamesTheFixByItsNearestCity() {
    grantApproximate()
    // A fix near Hangzhou must be named after the nearest city, with the latitude kept as the
    // string "30.27".
    startAndShowPlace { giveFix(30.27, 120.16) }
    assertEquals(placeName("Hangzhou"), currentPlace().coarseDesc)
    assertEquals("30.27", currentPlace().latitude)
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class LocateAgainTest {
  @Before
  fun server() {
    TestApp.startServer()
  }

  @Test
  fun aRefreshLocatesTheCurrentPlaceAgainOnlyAfterItsInterval() {
    grantApproximate()
    val activity = startAndShowPlace { giveFix(30.27, 120.16) }
    val page = shownPage(activity)!!
    val old = System.currentTimeMillis() - 40 * 60_000L
    // The locator's own saved fix is old, but the place was located just now: a refresh fetches the weather only.
    val saved = Locator::class.java.getDeclaredField("lastLocateCache").apply { isAccessible = true }.get(Locator) as LocatorData
    saved.lastUpdateTime = old
    currentPlace().weatherFetchedTime = old
    // The wait ends when the weather time moves past old. The name staying Hangzhou shows that no
    // new location was taken.
    page.onRefresh()
    TestApp.waitFor { currentPlace().weatherFetchedTime!! > old }
    assertEquals(placeName("Hangzhou"), currentPlace().coarseDesc)

    // Once the place is older than the interval, a refresh locates it again: the device is now in Shanghai.
    currentPlace().lastLocateTime = System.currentTimeMillis() - 9 * 60_000L
    page.onRefresh()
    val shanghai = placeName("Shanghai")
    TestApp.waitFor {
      // Feeds the Shanghai fix on each turn until the screen shows that name.
      giveFix(31.23, 121.47)
      shanghai in TestApp.visibleTexts(activity.window.decorView)
    }
    assertEquals(shanghai, currentPlace().coarseDesc)
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class LocateNoFixTest {
  @Before
  fun server() {
    TestApp.startServer()
  }

  @Test
  fun approximatePermissionWithoutAFixFallsBackToTheIpLookup() {
    grantApproximate()
    // No fix is ever given, so the place must come from the IP lookup.
    startAndShowPlace()
    assertEquals(placeName("Beijing"), currentPlace().coarseDesc)
  }

  @Test
  fun aSecondRequestFinishesThePendingOneAsFailed() {
    grantApproximate()
    val service = FrameworkLocateService()
    // Unconfined runs each coroutine on this thread up to its first suspension, so the second
    // request begins while the first is still pending.
    val scope = CoroutineScope(Dispatchers.Unconfined)
    val first = scope.async { service.requestLocation(app) }
    scope.launch { service.requestLocation(app) }
    // The second request must already have completed the first one, and completed it as not
    // succeeded.
    assertTrue(first.isCompleted)
    assertFalse(runBlocking { first.await() }.succeed)
    // Ends the second request, which is still pending.
    service.cancel()
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class LocateAmapTest {
  @Before
  fun server() {
    TestApp.startServer()
  }

  @Test
  fun precisePermissionLocatesWithAmapThenFallsBackToTheIpLookup() {
    // Granted at install on a phone (normal permission in the manifest).
    shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE)
    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    var service: ServiceController<APSService>? = null
    // Android runs the SDK's service as it is asked to; the service shows the location notification while it locates.
    fun runService() {
      // Drains every started-service intent. One controller is built once and reused for each
      // later intent.
      while (true) {
        val intent = shadowOf(app).nextStartedService ?: return
        service = (service ?: Robolectric.buildService(APSService::class.java, intent).create()).withIntent(intent).startCommand(0, 1)
      }
    }
    // The first notification on the "location" channel, or null.
    fun shown() = notifications.allNotifications.firstOrNull { it.channelId == "location" }
    var shown: Notification? = null
    startAndShowPlace {
      TestApp.answerPermissions(it, true)
      runService()
      // Keeps the first notification seen, because it is gone once locating ends.
      shown = shown ?: shown()
    }
    assertEquals(app.getString(R.string.action_location_desc), shown!!.extras.getString(Notification.EXTRA_TEXT))
    // A last drain of started services, after which no location notification may remain.
    runService()
    assertNull(shown())
    // Amap gives no result here, so the place comes from the IP lookup.
    assertEquals(placeName("Beijing"), currentPlace().coarseDesc)
  }
}
