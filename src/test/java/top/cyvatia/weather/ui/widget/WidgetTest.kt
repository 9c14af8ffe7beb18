/*
 * Checks every home-screen widget with the shadow `AppWidgetManager`, which creates widget ids and
 * inflates the view a host would show from each widget's RemoteViews. Shared helpers do the common
 * steps. They start the server and WorkManager, and add Shanghai as a second saved place. They
 * wait for the configure screen's preview texts and check the drawn bitmap's size, progress bar
 * and tap target. They also read the current hour's forecast from the location cache, so every
 * expectation comes from the data the app holds. Four tests cover one widget each. One more covers
 * redraws after a pull to refresh, an early unforced pass and the periodic sync work, and the last
 * covers every configure screen finishing with RESULT_CANCELED when no place is saved.
 */
package top.cyvatia.weather.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import top.cyvatia.weather.R
import top.cyvatia.weather.TestApp
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.data.wbs.res.fetchRecentHourData
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.ui.weather.WeatherActivity
import top.cyvatia.weather.ui.weather.addPlace
import top.cyvatia.weather.ui.weather.currentPlace
import top.cyvatia.weather.ui.weather.shownPage
import top.cyvatia.weather.ui.weather.startWeather
import top.cyvatia.weather.ui.widget.air.SmallAirWidget
import top.cyvatia.weather.ui.widget.air.SmallAirWidgetConfigureActivity
import top.cyvatia.weather.ui.widget.air.SmallAirWidgetUpdater
import top.cyvatia.weather.ui.widget.clock.tall.TallClockWidget
import top.cyvatia.weather.ui.widget.clock.tall.TallClockWidgetConfigureActivity
import top.cyvatia.weather.ui.widget.clock.tall.TallClockWidgetUpdater
import top.cyvatia.weather.ui.widget.forecast.middle.ForecastMiddleWeatherWidget
import top.cyvatia.weather.ui.widget.forecast.middle.ForecastMiddleWidgetUpdater
import top.cyvatia.weather.ui.widget.forecast.middle.WeatherMiddleWidgetConfigureActivity
import top.cyvatia.weather.ui.widget.forecast.small.ForecastSmallWidget
import top.cyvatia.weather.ui.widget.forecast.small.ForecastSmallWidgetConfigureActivity
import top.cyvatia.weather.ui.widget.forecast.small.ForecastSmallWidgetUpdater
import top.cyvatia.weather.util.LunarUtil
import top.prinetec.base.cache.CacheClient

// Home-screen widgets as a launcher places them: a widget id bound to the provider, the configure screen
// started with it, a saved place chosen, save pressed; then the widget's RemoteViews as the host shows them.

private val app get() = RuntimeEnvironment.getApplication()

/**
 * Each call wraps the manager for the same application, so widgets created in one call are found
 * by `getViewFor` in the next.
 */
private fun widgets() = shadowOf(AppWidgetManager.getInstance(app))

/** The server, WorkManager and the weather screen with its first place. */
private fun startApp(): WeatherActivity {
  TestApp.startServer()
  // Android creates the manifest's start-up provider (it starts WorkManager) with the process; Robolectric waits for a lookup.
  app.contentResolver.acquireContentProviderClient("top.cyvatia.weather.androidx-startup")?.close()
  return startWeather().get()
}

/** A second saved place, as the city search adds it. */
private fun startWithShanghai(): LocationWeatherDO {
  startApp()
  // `addPlace` returns the new place's id; the `!!` fails the test if the cache holds nothing
  // under it.
  return LocationWeatherManager.getLocationsCache(addPlace("Shanghai"))!!
}

/** Places a widget of [provider], starts its configure [screen] as the launcher does and picks [label] in the spinner. */
private fun <A : Activity> configure(provider: Class<out AppWidgetProvider>, layout: Int, screen: Class<A>, label: String): Pair<Int, A> {
  // Binds a fresh widget id to the provider with the given layout, as a launcher would before
  // starting the configure screen.
  val id = widgets().createWidget(provider, layout)
  // `setup()` takes the activity through create, start and resume, so its spinner is filled by the
  // time it is read.
  val activity = Robolectric.buildActivity(screen, Intent(app, screen).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
  val spinner = activity.findViewById<Spinner>(R.id.sp_loc)
  // `first` throws NoSuchElementException when no item equals the label, so a place missing from
  // the spinner fails here. Items are compared by `equals`, so they must be the label strings.
  spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == label })
  return id to activity
}

/** The texts the configure screen's live preview shows, once it shows [text] (Robolectric's text widths are not real, so no position check). */
private fun previewOnceItShows(activity: Activity, text: String): List<String> {
  // Walks the tree depth first. A hidden view adds nothing, and neither do its children. A
  // TextView adds its text, and any other leaf adds nothing.
  fun texts(v: View): List<String> = when {
    !v.isShown -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
  }
  val preview = activity.findViewById<View>(R.id.activity_widget_config_widgetContainer)
  // The list returned below is a fresh walk after the wait, so it holds every text shown at that
  // moment, not only the awaited one.
  TestApp.waitFor { text in texts(preview) }
  return texts(preview)
}

/** Presses save: the launcher gets RESULT_OK with the widget id. */
private fun save(activity: Activity, id: Int) {
  activity.findViewById<View>(R.id.add_button).performClick()
  // Save must finish the screen at once, with RESULT_OK and the same widget id. The default 0
  // makes a missing extra fail the id check.
  assertTrue(activity.isFinishing)
  assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
  assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
}

/** The bitmap a drawn widget shows (null until its RemoteViews come). */
private fun widgetBitmap(id: Int) =
  (widgets().getViewFor(id)?.findViewById<ImageView>(R.id.widget_remote_drawable)?.drawable as? BitmapDrawable)?.bitmap

/** The bitmap widget, once drawn: a tappable image of the updater's size in place of the progress bar. */
private fun drawnWidget(id: Int, width: Int, height: Int) {
  // The host applies the RemoteViews on the updater's thread, the tap target last.
  TestApp.waitFor { widgetBitmap(id) != null && widgets().getViewFor(id).findViewById<View>(R.id.widget_remote_drawable).hasOnClickListeners() }
  // The bitmap must have exactly the updater's desired size, with no scaling by the host.
  assertEquals(width to height, widgetBitmap(id)!!.run { this.width to this.height })
  // Drawing ends with the progress bar GONE; a view still loading would show it.
  assertEquals(View.GONE, widgets().getViewFor(id).findViewById<View>(R.id.widget_remote_progress).visibility)
}

/** Taps [viewId] in the widget: it opens the weather screen at [place]. */
private fun tapOpens(id: Int, viewId: Int, place: LocationWeatherDO) {
  widgets().getViewFor(id).findViewById<View>(viewId).performClick()
  // `nextStartedActivity` takes the next intent the app started. `component!!` fails if that
  // intent names no class.
  val started = shadowOf(app).nextStartedActivity
  assertEquals(WeatherActivity::class.java.name, started.component!!.className)
  // The place id travels under "LOCATION_ID"; the default 0 makes a missing extra fail.
  assertEquals(place.locationId, started.getIntExtra("LOCATION_ID", 0))
}

/** This hour's forecast, as the app holds it now. */
private fun hourNow(place: LocationWeatherDO) =
  LocationWeatherManager.getLocationsCache(place.locationId!!)!!.weather!!.hours!!.fetchRecentHourData(System.currentTimeMillis())!!

/** Runs [block] off the main thread while the main looper runs, as the app's own coroutines do. */
private fun runInBackground(block: suspend () -> Unit) {
  // `GlobalScope.launch` without a dispatcher runs on `Dispatchers.Default`, a worker pool. The
  // suppression covers the opt-in warning for GlobalScope, which is a delicate API.
  @Suppress("OPT_IN_USAGE") val job = GlobalScope.launch { block() }
  // A block that throws also completes its job, so the wait ends either way.
  TestApp.waitFor { job.isCompleted }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ForecastSmallWidgetTest {
  @Test
  fun configuredWidgetShowsThePlace() {
    val place = startWithShanghai()
    val (id, activity) = configure(ForecastSmallWidget::class.java, R.layout.widget_remote,
      ForecastSmallWidgetConfigureActivity::class.java, place.coarseDesc!!)
    // The small widget shows the bare temperature: with a temperature of "21", the preview must
    // hold "21" itself.
    assertTrue(hourNow(place).temperature in previewOnceItShows(activity, place.coarseDesc!!))
    save(activity, id)
    // The saved widget is drawn as one image of the small updater's size.
    drawnWidget(id, ForecastSmallWidgetUpdater.desiredWidth, ForecastSmallWidgetUpdater.desiredHeight)
    // The whole image is the tap target and opens the chosen place, not the first one.
    tapOpens(id, R.id.widget_remote_drawable, place)
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ForecastMiddleWidgetTest {
  @Test
  fun configuredWidgetShowsThePlace() {
    val place = startWithShanghai()
    val (id, activity) = configure(ForecastMiddleWeatherWidget::class.java, R.layout.widget_remote,
      WeatherMiddleWidgetConfigureActivity::class.java, place.coarseDesc!!)
    val texts = previewOnceItShows(activity, place.coarseDesc!!)
    // Unlike the small widget, the middle one adds a degree sign: "21" must appear as "21°". The
    // message prints every text on failure.
    assertTrue("$texts", "${hourNow(place).temperature}°" in texts)
    save(activity, id)
    drawnWidget(id, ForecastMiddleWidgetUpdater.desiredWidth, ForecastMiddleWidgetUpdater.desiredHeight)
    tapOpens(id, R.id.widget_remote_drawable, place)
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class SmallAirWidgetTest {
  @Test
  fun configuredWidgetShowsThePlacesAir() {
    val place = startWithShanghai()
    val (id, activity) = configure(SmallAirWidget::class.java, R.layout.widget_remote,
      SmallAirWidgetConfigureActivity::class.java, place.coarseDesc!!)
    // Its preview is the widget's own image.
    TestApp.waitFor { activity.findViewById<ViewGroup>(R.id.activity_widget_config_widgetContainer).childCount > 0 }
    save(activity, id)
    drawnWidget(id, SmallAirWidgetUpdater.desiredWidth, SmallAirWidgetUpdater.desiredHeight)
    tapOpens(id, R.id.widget_remote_drawable, place)
    // The view drawn into the image, for the place's data as it stands.
    var drawn: View? = null
    // The view is built again here because the widget's image holds only pixels. `getView` is a
    // suspend call, so it runs off the main thread, and `drawn` is read only after the wait.
    runInBackground { drawn = SmallAirWidgetUpdater.getView(app, LocationWeatherManager.getLocationsCache(place.locationId!!)!!) }
    val hour = hourNow(place)
    fun text(viewId: Int) = drawn!!.findViewById<TextView>(viewId).text.toString()
    assertEquals(place.coarseDesc, text(R.id.tv_location))
    assertEquals("${hour.temperature}°", text(R.id.tv_tem))
    // AQI and PM2.5 come from the current hour's items, not from the place's air summary.
    assertEquals(hour.aqiItem!!.value, text(R.id.tv_aqi))
    assertEquals(hour.pm25Item!!.value, text(R.id.tv_pm25))
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class TallClockWidgetTest {
  @Test
  fun configuredWidgetShowsThePlaceAndTheLunarDate() {
    val place = startWithShanghai()
    val (id, activity) = configure(TallClockWidget::class.java, R.layout.tall_clock_widget,
      TallClockWidgetConfigureActivity::class.java, place.coarseDesc!!)
    // Each click flips a switch from the state the screen starts in. The checks below expect the
    // lunar line and `widget_tall_card` to be visible.
    activity.findViewById<CompoundButton>(R.id.tall_lunar_switch).performClick()
    activity.findViewById<CompoundButton>(R.id.tall_dark_switch).performClick()
    // For example "上海市 | 21°": the coarse name, a bar, then the hour's temperature with a degree
    // sign, as the widget's info line must read.
    val info = "${place.coarseDesc} | ${hourNow(place).temperature}°"
    previewOnceItShows(activity, info)
    save(activity, id)
    // The host applies the RemoteViews on the updater's thread, the date's tap target last.
    TestApp.waitFor { widgets().getViewFor(id).findViewById<View>(R.id.tall_widget_date_all).hasOnClickListeners() }
    // The tall clock is drawn as real views, not as a bitmap, so its texts can be read directly.
    val widget = widgets().getViewFor(id)
    assertEquals(info, widget.findViewById<TextView>(R.id.tall_widget_info).text.toString())
    val lunar = widget.findViewById<TextView>(R.id.tall_widget_lunar)
    assertEquals(View.VISIBLE, lunar.visibility)
    // `GregorianCalendar()` is the current time in the default zone, so the line must show today's
    // lunar date.
    assertEquals(LunarUtil.toLunarStr(GregorianCalendar()), lunar.text.toString())
    assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.widget_tall_card).visibility)
    // The tap target that opens the place is `tall_widget_weather`, not the whole widget.
    tapOpens(id, R.id.tall_widget_weather, place)
  }

  @Test
  fun lunarDatesOfKnownDays() {
    // Month arguments use the zero-based Calendar constants, and each day is taken at 12:00 in the
    // default zone.
    fun lunar(y: Int, m: Int, d: Int) = LunarUtil.toLunarStr(GregorianCalendar(y, m, d, 12, 0))
    assertEquals("正月初一", lunar(2024, Calendar.FEBRUARY, 10))
    assertEquals("八月十五", lunar(2024, Calendar.SEPTEMBER, 17))
    // One case falls in a leap month of 2023, so its string carries the leap prefix.
    assertEquals("闰二月初一", lunar(2023, Calendar.MARCH, 22))
    assertEquals("腊月廿三", lunar(2025, Calendar.JANUARY, 22))
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class WidgetSyncTest {
  @Test
  fun periodicSyncAndEachWeatherFetchRedrawTheWidgets() {
    val weather = startApp()
    val place = currentPlace()
    val (id, activity) = configure(ForecastSmallWidget::class.java, R.layout.widget_remote,
      ForecastSmallWidgetConfigureActivity::class.java, app.getString(R.string.current_location))
    previewOnceItShows(activity, place.coarseDesc!!)
    save(activity, id)
    TestApp.waitFor { widgetBitmap(id) != null }

    // `single()` fails unless exactly one work item exists under the unique name "SYNC_MAIN_NAME".
    val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SYNC_MAIN_NAME").get().single()
    assertEquals(WorkInfo.State.ENQUEUED, work.state)
    assertTrue("SYNC_MAIN_TAG" in work.tags)

    // Pull to refresh on the weather screen once its data is older than the five minutes it waits:
    // the fresh weather redraws the place's widget.
    var shown = widgetBitmap(id)
    // Backdating the fetch by 40 minutes puts the data far past the refresh wait, so `onRefresh`
    // fetches anew and not from the cache.
    currentPlace().weatherFetchedTime = System.currentTimeMillis() - 40 * 60_000L
    shownPage(weather)!!.onRefresh()
    // Compared by identity: a redraw sets a new bitmap object, which passes even if its pixels
    // match.
    TestApp.waitFor { widgetBitmap(id) !== shown }

    // Within 30 minutes of the last pass an unforced pass draws nothing.
    shown = widgetBitmap(id)
    runInBackground { WidgetUpdateUtil.updateWidgets(app) }
    // The same bitmap object means the unforced pass drew nothing.
    assertSame(shown, widgetBitmap(id))

    // Half an hour on, the periodic work, run by WorkManager, redraws it.
    CacheClient.INSTANCE.put("WID_ALL:1", WidgetCacheWrapper().apply { lastUpdateTime = System.currentTimeMillis() - 31 * 60_000L })
    // Runs the enqueued periodic work at once through WorkManager's own start path, instead of
    // waiting for its period.
    WorkManagerImpl.getInstance(app).startWork(work.id.toString())
    TestApp.waitFor { widgetBitmap(id) !== shown }
  }
}

/** No saved place yet: each configure screen closes at once, and save leaves the widget unplaced. */
@RunWith(RobolectricTestRunner::class)
class WidgetConfigureWithoutPlaceTest {
  @Test
  fun configureScreensCancelWhenNoPlaceIsChosen() {
    TestApp.startServer()
    // Same start-up as `startApp`, but the weather screen is never started, so no place gets
    // saved.
    app.contentResolver.acquireContentProviderClient("top.cyvatia.weather.androidx-startup")?.close()
    // As on a phone, an empty spinner selects nothing (Robolectric's own shortcut would select item 0 of none).
    System.setProperty("robolectric.useRealSpinnerSelection", "true")
    val screens = listOf(SmallAirWidget::class.java to SmallAirWidgetConfigureActivity::class.java,
      ForecastSmallWidget::class.java to ForecastSmallWidgetConfigureActivity::class.java,
      ForecastMiddleWeatherWidget::class.java to WeatherMiddleWidgetConfigureActivity::class.java,
      TallClockWidget::class.java to TallClockWidgetConfigureActivity::class.java)
    for ((provider, screen) in screens) {
      // Every provider is bound with `widget_remote` here, the tall clock included; only the
      // configure screens' behaviour is checked.
      val id = widgets().createWidget(provider, R.layout.widget_remote)
      val activity = Robolectric.buildActivity(screen, Intent(app, screen).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
      // The screen finishes during `setup()` itself, before any click.
      assertTrue(screen.simpleName, activity.isFinishing)
      // Pressing save on a finishing screen must not turn the result into RESULT_OK.
      activity.findViewById<View>(R.id.add_button).performClick()
      assertEquals(screen.simpleName, Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
    for (updater in listOf(SmallAirWidgetUpdater, ForecastSmallWidgetUpdater, ForecastMiddleWidgetUpdater, TallClockWidgetUpdater)) {
      // Each updater's `config` must stay null, so no widget was placed; the failure message names
      // the updater by its `identity`.
      assertNull(updater.identity, updater.config)
    }
  }
}
