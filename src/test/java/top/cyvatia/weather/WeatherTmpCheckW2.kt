package top.cyvatia.weather

import android.Manifest
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.cyvatia.weather.ui.weather.WeatherActivity

// TEMPORARY check by the weather helper; deleted after use.
@RunWith(RobolectricTestRunner::class)
class WeatherTmpCheckW2 {
  @Test
  fun errorThenRetry() {
    TestApp.startServer()
    TestApp.stopServer()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
    val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
    val root = activity.window.decorView
    val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
    TestApp.waitFor(30_000) { TestApp.visibleTexts(root).isNotEmpty() }
    println("error screen: ${TestApp.visibleTexts(root)}")
    TestApp.restartServer()
    val retry = activity.findViewById<android.view.View>(top.prinetec.base.R.id.btn_retry)
    println("retry view ${retry?.javaClass}")
    retry.performClick()
    TestApp.waitFor(30_000) { pager.isShown && TestApp.visibleTexts(root).size > 3 }
    println("after retry: ${TestApp.visibleTexts(root).take(5)}")
  }

  @Test
  fun fine() {
    TestApp.startServer()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.FOREGROUND_SERVICE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
    val root = activity.window.decorView
    val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
    runCatching { TestApp.waitFor(40_000) { pager.isShown && TestApp.visibleTexts(root).size > 3 } }
    println("fine: ${TestApp.visibleTexts(root).take(5)}")
  }
}
