/*
 * Tests city management as a user reaches it from the weather screen. It covers the list from the
 * settings button, reordering and deleting rows, search with its delay, previewing and adding a
 * result, and rules of the view model and of parcelled results. Internal helpers perform each user
 * step: openCityManage, openSearch and search. Others read back what the screens and the saved
 * cache show: rows, rowTitles, savedNames and pages. Each test walks the user's path and then
 * compares the screen with the stored order. The tests use startWeather and addPlace from the
 * weather screen tests.
 */
package top.cyvatia.weather.ui.position

import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import top.cyvatia.weather.R
import top.cyvatia.weather.TestApp
import top.cyvatia.weather.base.user.UserManager
import top.cyvatia.weather.data.wbs.req.LocationSearchReq
import top.cyvatia.weather.data.wbs.res.SearchLocationItem
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.repository.locate.WeatherCacheHolder
import top.cyvatia.weather.repository.retrofit.WbsLocationApiInstance
import top.cyvatia.weather.ui.weather.WeatherActivity
import top.cyvatia.weather.ui.weather.WeatherPreviewFragment
import top.cyvatia.weather.ui.weather.addPlace
import top.cyvatia.weather.ui.weather.startWeather
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.component.HolderActivity
import top.prinetec.base.util.CommonUtil

// City management as the user reaches it: the weather screen's settings button, then the list and its search.

internal fun openCityManage(weather: WeatherActivity): CityManageActivity {
  // The click only starts an intent. The test builds the list activity from that intent and runs
  // its full setup.
  weather.findViewById<View>(R.id.btn_config).performClick()
  val intent = shadowOf(weather).nextStartedActivity
  return Robolectric.buildActivity(CityManageActivity::class.java, intent).setup().get()
}

internal fun rows(list: CityManageActivity): List<View> {
  val rv = list.findViewById<RecyclerView>(R.id.list_cities)
  // Keeps only shown children, sorted by top, so the order is what the user sees rather than the
  // recycler's child order.
  return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.isShown }.sortedBy { it.top }
}

internal fun rowTitles(list: CityManageActivity) = rows(list).map { it.findViewById<TextView>(R.id.tv_title).text.toString() }

/**
 * Reads the stored WeatherCacheHolder and sorts it by sort, so it reflects the saved order rather
 * than the manager's list in memory.
 */
internal fun savedNames(): List<String?> =
  CacheClient.INSTANCE.get("LOCS:1", WeatherCacheHolder::class.java)!!.locations!!.sortedBy { it.sort }.map { it.coarseDesc }

internal fun openSearch(list: CityManageActivity): HolderActivity {
  list.findViewById<View>(R.id.include_fake_search).performClick()
  // The fake search box opens a HolderActivity, built here from the started intent.
  val search = Robolectric.buildActivity(HolderActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
  // The search view exists only once the hosted fragment has made its view.
  TestApp.waitFor { search.findViewById<View>(R.id.search_view) != null }
  return search
}

/** Types [text] and waits for the written delay and the answer: the list or the "no result" text. */
internal fun search(search: HolderActivity, text: String): List<String> {
  val shown = mutableListOf<String>()
  val listView = search.findViewById<RecyclerView>(R.id.list_result)
  val desc = search.findViewById<TextView>(R.id.tv_desc)
  // Registered after the fragment's observer, so it sees each state as the fragment has set it.
  val results = ViewModelProvider(search)[CityManageViewModel::class.java].locationList
  val observer = Observer<SearchResModel> {
    // Records "list" when the results are visible, and otherwise the description text.
    shown += if (listView.visibility == View.VISIBLE) "list" else desc.text.toString()
  }
  results.observe(search, observer)
  // LiveData gives a new active observer its current value at once, so that entry is dropped
  // before typing.
  shown.clear()
  search.findViewById<SearchView>(R.id.search_view).setQuery(text, false)
  // Runs 700 ms of main-looper time. The empty list below shows the search has not started by
  // then.
  shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
  assertEquals("nothing is asked before the delay", listOf<String>(), shown)
  // Waits until the last state is an end state, either the list or the no-result text.
  TestApp.waitFor { shown.lastOrNull().let { it == "list" || it == str(R.string.city_search_no_result) } }
  // Removed so a later call on the same screen does not append to this list.
  results.removeObserver(observer)
  return shown
}

internal fun pages(weather: WeatherActivity): List<Int> {
  val adapter = weather.findViewById<ViewPager2>(R.id.view_pager).adapter!!
  // Each item id is read as a location id, so the pages can be compared with locationId lists.
  return (0 until adapter.itemCount).map { adapter.getItemId(it).toInt() }
}

internal fun str(id: Int) = RuntimeEnvironment.getApplication().getString(id)

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CityListTest {
  @Test
  fun settingsButtonListsThePlacesAndARowOpensItsPage() {
    TestApp.startServer()
    val weather = startWeather().get()
    val shanghai = addPlace("Shanghai")
    val list = openCityManage(weather)
    // The current place plus Shanghai gives two rows.
    TestApp.waitFor { rowTitles(list).size == 2 }
    // The rows must follow the manager's order, with the added place second.
    assertEquals(LocationWeatherManager.getLocationsCache().map { it.coarseDesc }, rowTitles(list))
    assertEquals("Shanghai", rowTitles(list)[1])

    // A row click must open the weather screen at that place's id and finish the list.
    rows(list)[1].findViewById<View>(R.id.locs_container).performClick()
    val next = shadowOf(list).nextStartedActivity
    assertEquals(WeatherActivity::class.java.name, next.component!!.className)
    assertEquals(shanghai, next.getIntExtra(WeatherActivity.TAG_LOCATION_ID, 0))
    assertTrue(list.isFinishing)
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CityReorderDeleteTest {
  @Test
  fun dragAndSwipeAreSavedAndThePagesFollow() {
    TestApp.startServer()
    val weather = startWeather().get()
    val here = LocationWeatherManager.getLocationsCache().single().coarseDesc!!
    addPlace("Shanghai")
    addPlace("Hangzhou")
    val list = openCityManage(weather)
    TestApp.waitFor { rowTitles(list) == listOf(here, "Shanghai", "Hangzhou") }
    val rv = list.findViewById<RecyclerView>(R.id.list_cities)
    // ItemTouchHelper is attached as an item decoration, so it is found among the decorations.
    val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
    // The private mCallback is read by reflection so moves and swipes can be called directly.
    val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
      .get(helper) as ItemTouchHelper.Callback

    // Drag Hangzhou up, one row at a time, as ItemTouchHelper does.
    callback.onMove(rv, rv.findViewHolderForAdapterPosition(2)!!, rv.findViewHolderForAdapterPosition(1)!!)
    // Each move must update the rows before the next one.
    TestApp.waitFor { rowTitles(list) == listOf(here, "Hangzhou", "Shanghai") }
    callback.onMove(rv, rv.findViewHolderForAdapterPosition(1)!!, rv.findViewHolderForAdapterPosition(0)!!)
    TestApp.waitFor { rowTitles(list) == listOf("Hangzhou", here, "Shanghai") }
    // After two moves, the saved order must already match the screen.
    assertEquals(listOf("Hangzhou", here, "Shanghai"), savedNames())

    // Swiping the last row (Shanghai) to END removes it from both the list and the saved cache.
    callback.onSwiped(rv.findViewHolderForAdapterPosition(2)!!, ItemTouchHelper.END)
    TestApp.waitFor { rowTitles(list) == listOf("Hangzhou", here) }
    assertEquals(listOf("Hangzhou", here), savedNames())

    // The open weather screen follows, and a new one opens with the saved order.
    val order = LocationWeatherManager.getLocationsCache().map { it.locationId }
    assertEquals(listOf("Hangzhou", here), LocationWeatherManager.getLocationsCache().map { it.coarseDesc })
    // The open screen must follow the saved order. A newly started screen must open with the same
    // order.
    TestApp.waitFor { pages(weather) == order }
    assertEquals(order, pages(startWeather().get()))
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CitySearchTest {
  @Test
  fun typingSearchesAfterTheDelayShowingSearchingThenResultsOrNone() {
    TestApp.startServer()
    val search = openSearch(openCityManage(startWeather().get()))
    // Expects the searching text first, then the list.
    assertEquals(listOf(str(R.string.city_search_searching), "list"), search(search, "Hang"))
    val texts = TestApp.visibleTexts(search.findViewById(R.id.list_result))
    val got = ViewModelProvider(search)[CityManageViewModel::class.java].locationList.value!!.list.map { it.searchRes }
    // The shown rows must be exactly the searchRes of each result, in order.
    assertEquals(got, texts)
    assertTrue(texts.toString(), texts.isNotEmpty() && texts.all { it.contains("hang", ignoreCase = true) })

    // This query is expected to find nothing. The states must run from searching to the no-result
    // text.
    assertEquals(listOf(str(R.string.city_search_searching), str(R.string.city_search_no_result)), search(search, "Qqzx"))
    assertTrue(search.findViewById<View>(R.id.tv_desc).isShown)
  }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CityAddTest {
  @Test
  fun aResultPreviewsThePlaceAndAddSavesItWithItsOwnPage() {
    TestApp.startServer()
    val weather = startWeather().get()
    val search = openSearch(openCityManage(weather))
    search(search, "Hangzhou")
    val results = search.findViewById<RecyclerView>(R.id.list_result)
    // The first result row may not be bound until after a layout pass.
    TestApp.waitFor { results.findViewHolderForAdapterPosition(0) != null }
    results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    // Waits until the preview fragment's add button is shown, which means its weather has loaded.
    TestApp.waitFor {
      (search.supportFragmentManager.findFragmentByTag("WeatherPreviewFragment") as WeatherPreviewFragment?)
        ?.view?.findViewById<View>(R.id.btn_add)?.isShown == true
    }
    val preview = search.supportFragmentManager.findFragmentByTag("WeatherPreviewFragment") as WeatherPreviewFragment
    val texts = TestApp.visibleTexts(preview.requireView())
    assertTrue(texts.toString(), "Hangzhou" in texts)
    assertTrue(preview.requireView().findViewById<RecyclerView>(R.id.list_cards).adapter!!.itemCount > 1)
    // Previewing alone must not save the place.
    assertEquals(0, LocationWeatherManager.getLocationsCache().count { it.coarseDesc == "Hangzhou" })

    preview.requireView().findViewById<View>(R.id.btn_add).performClick()
    // Adding finishes the search screen and appends Hangzhou last in the saved order.
    assertTrue(search.isFinishing)
    assertEquals("Hangzhou", savedNames().last())
    TestApp.waitFor { pages(weather).size == 2 }
    // Moves to the second page, where the new place must show.
    weather.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
    TestApp.waitFor { "Hangzhou" in TestApp.visibleTexts(weather.window.decorView) }
  }
}

@RunWith(RobolectricTestRunner::class)
class CityRulesTest {
  @Before
  fun server() {
    TestApp.startServer()
  }

  @Test
  fun searchIsCachedByItsTrimmedTextAndAFailedSearchEndsAsNoResult() {
    // The view model is built without an activity, to test its rules alone.
    val vm = CityManageViewModel()
    val model = vm.locationList
    for (text in listOf("Hangzhou", "Shanghai")) {
      // Each query must finish with success and a hint equal to its text, so it is in the cache.
      vm.onTextChanged(text, false)
      TestApp.waitFor { model.value!!.hint == text && model.value!!.status == SearchResModel.SEARCH_STATUS_SUCCESS }
    }
    // Known, with spaces around it: shown at once from the cache, with no new wait.
    vm.onTextChanged(" Hangzhou ", false)
    // No wait here: the trimmed text is answered from the cache.
    assertEquals("Hangzhou", model.value!!.list.first().searchName)

    // The server is stopped for one query. The finally block restarts it so later tests in the
    // class still have a server.
    TestApp.stopServer()
    try {
      vm.onTextChanged("Paris", false)
      TestApp.waitFor { model.value!!.hint == "Paris" && model.value!!.status != SearchResModel.SEARCH_STATUS_SEARCHING }
      // A failed request must end as EMPTY_RES rather than staying in the searching state.
      assertEquals(SearchResModel.SEARCH_STATUS_EMPTY_RES, model.value!!.status)
    } finally {
      TestApp.restartServer()
    }
  }

  @Test
  fun aResultKeepsItsPlaceThroughAParcel() {
    val item = runBlocking { WbsLocationApiInstance.searchLocations(LocationSearchReq("Hangzhou")) }.data!!.results!!.first()
    val parcel = Parcel.obtain()
    parcel.writeParcelable(item, 0)
    // Rewinds the parcel before reading, so the read starts at the written item.
    parcel.setDataPosition(0)
    val back = parcel.readParcelable<SearchLocationItem>(SearchLocationItem::class.java.classLoader)!!
    parcel.recycle()
    // Compares the two items as JSON, field by field.
    assertEquals(CommonUtil.toJsonStr(item), CommonUtil.toJsonStr(back))
  }

  @Test
  fun theFirstPlaceAddedToAnEmptyListIsSaved() {
    // Logs in without opening the weather screen, so the saved list starts empty.
    runBlocking { UserManager.login() }
    assertEquals(0, LocationWeatherManager.getLocationsCache().size)
    val id = addPlace("Hangzhou")
    // The first place must become the list's only entry, both in memory and saved.
    assertEquals(listOf(id), LocationWeatherManager.getLocationsCache().map { it.locationId })
    assertEquals(listOf("Hangzhou"), savedNames())
  }
}
