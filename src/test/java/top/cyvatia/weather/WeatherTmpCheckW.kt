package top.cyvatia.weather

import android.Manifest
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.cyvatia.weather.data.wbs.req.LocationSearchReq
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.repository.retrofit.WbsLocationApiInstance
import top.cyvatia.weather.ui.weather.WeatherActivity
import top.cyvatia.weather.ui.weather.WeatherFragment

// TEMPORARY check by the weather helper; deleted after use.
@RunWith(RobolectricTestRunner::class)
class WeatherTmpCheckW {
  private fun settle() {
    repeat(20) {
      Thread.sleep(50)
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }
  }

  @Test
  fun run() {
    TestApp.startServer()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
    val controller = Robolectric.buildActivity(WeatherActivity::class.java).setup()
    val activity = controller.get()
    val root = activity.window.decorView
    val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
    TestApp.waitFor(30_000) { pager.isShown && TestApp.visibleTexts(root).size > 3 }
    settle()
    println("---- page 1 ----")
    TestApp.visibleTexts(root).forEach { println(it) }
    println("pages=${pager.adapter?.itemCount} dots=${activity.findViewById<View>(R.id.dots_indicator).visibility}")
    run {
      val f = activity.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().first { it.isResumed }
      val rv = f.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_weather_card)
      val n = rv.adapter!!.itemCount
      println("cards=" + (0 until n).map { top.cyvatia.weather.ui.weather.adapter.getWeatherEnumByType(rv.adapter!!.getItemViewType(it)) })
      for (i in 0 until n) {
        rv.scrollToPosition(i); settle()
        println("-- at card $i: " + TestApp.visibleTexts(rv).joinToString(" | "))
      }
      rv.scrollToPosition(0); settle()
    }
    println("bar=${(activity.findViewById<FrameLayout>(R.id.tool_container).background as? ColorDrawable)?.color?.let { Integer.toHexString(it) }}")

    // a third place with rain minutes and three alerts (local data)
    run {
      val base = LocationWeatherManager.getLocationsCache().first().clone()
      base.type = 3; base.locationId = 555555; base.sort = 9; base.coarseDesc = "RainTown"
      base.weather!!.minutes = top.cyvatia.weather.data.wbs.res.MinutelyWeatherDTO(true, "Rain soon", List(120) { if (it > 30) 0.2f else 0f })
      base.weather!!.alerts = top.cyvatia.weather.data.wbs.res.WeatherAlertDTO(true, "x", List(3) { top.cyvatia.weather.data.wbs.res.AlertBean(title = "Alert $it", content = "Body $it") })
      base.weather!!.info!!.windLevelStr = null
      LocationWeatherManager.addItem(555555, base, null)
      TestApp.waitFor(10_000) { pager.adapter?.itemCount == 2 }
      pager.currentItem = 1
      settle()
      val f = activity.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().first { it.isResumed }
      val rv = f.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_weather_card)
      val n = rv.adapter!!.itemCount
      println("rain cards=" + (0 until n).map { top.cyvatia.weather.ui.weather.adapter.getWeatherEnumByType(rv.adapter!!.getItemViewType(it)) })
      for (i in 0 until n) {
        rv.scrollToPosition(i); settle()
        println("-- rain at card $i: " + TestApp.visibleTexts(rv).joinToString(" | "))
      }
      LocationWeatherManager.delItem(555555, null)
      TestApp.waitFor(10_000) { pager.adapter?.itemCount == 1 }
      println("after delete pages=${pager.adapter?.itemCount} dots=${activity.findViewById<View>(R.id.dots_indicator).visibility}")
    }

    // add a second place from a search
    val id = runBlocking {
      val item = WbsLocationApiInstance.searchLocations(LocationSearchReq("Shanghai")).data!!.results!!.first()
      val res = LocationWeatherManager.fillSearchLocation(item)
      println("fill ${res.success} ${res.errorMsg}")
      val locId = res.data!!.locationId!!
      LocationWeatherManager.addItem(locId)
      locId
    }
    TestApp.waitFor(10_000) { pager.adapter?.itemCount == 2 }
    println("pages=${pager.adapter?.itemCount} dots=${activity.findViewById<View>(R.id.dots_indicator).visibility}")
    controller.newIntent(Intent(activity, WeatherActivity::class.java).putExtra(WeatherActivity.TAG_LOCATION_ID, id))
    TestApp.waitFor(10_000) { pager.currentItem == 1 && TestApp.visibleTexts(root).size > 3 }
    println("---- page 2 ----")
    TestApp.visibleTexts(root).forEach { println(it) }

    // pull to refresh on page 2
    val frag = activity.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>().first { it.isResumed }
    frag.onRefresh()
    TestApp.waitFor(10_000) { !frag.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.container_swipe).isRefreshing }
    println("after refresh: ${TestApp.visibleTexts(root).take(4)}")
    // back to page 1 and again to page 2
    pager.currentItem = 0
    settle()
    println("page1 again: ${TestApp.visibleTexts(root).take(4)}")
    println("bar=${(activity.findViewById<FrameLayout>(R.id.tool_container).background as? ColorDrawable)?.color?.let { Integer.toHexString(it) }}")
  }
}
