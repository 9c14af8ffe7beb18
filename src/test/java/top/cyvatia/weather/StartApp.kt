/*
 * Runs the program under Robolectric with native graphics and a Chinese locale. It builds the
 * chosen activity through its lifecycle and pumps the main looper until content shows. It then
 * prints the visible texts, saves a screenshot and scrolls the card list a screen at a time. A
 * time-out or a failed screenshot is swallowed, so the printout still happens.
 */
package top.cyvatia.weather

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import top.cyvatia.weather.ui.weather.WeatherActivity

/**
 * Starts the program as the host does (the server stand-in, then WeatherApplication and the launcher
 * activity, or the activity named by -Dstart.activity) and prints what the screen shows.
 * A PNG of the screen is written to target/screen.png (-Dstart.screenshot=FILE for another place).
 * A location permission request is answered "deny" (-Dstart.permission=grant to grant it).
 * Not part of the test suite: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
class StartApp {
  @Test
  fun start() {
    TestApp.startServer()
    val name = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
    // The name is tried as a full class name, then under top.cyvatia.weather, so
    // ui.weather.WeatherActivity also works; if both fail, the run fails.
    @Suppress("UNCHECKED_CAST")
    val type = (name?.let { runCatching { Class.forName(it) }.getOrElse { _ -> Class.forName("top.cyvatia.weather.$it") } }
      ?: WeatherActivity::class.java) as Class<out Activity>
    val activity = Robolectric.buildActivity(type).setup().get()
    val root = activity.window.decorView
    var texts = emptyList<String>()
    val grant = System.getProperty("start.permission") == "grant"
    runCatching {
      // Each pass answers any pending permission request. The wait ends when the card list is
      // shown with children, or, on screens without that list, when there is no view pager and
      // some text is visible.
      TestApp.waitFor(30_000) {
        TestApp.answerPermissions(activity, grant)
        texts = TestApp.visibleTexts(root)
        activity.findViewById<RecyclerView>(R.id.list_weather_card)?.let { it.isShown && it.childCount > 0 }
          ?: (activity.findViewById<View>(R.id.view_pager) == null && texts.isNotEmpty())
      }
    }
    // One more 20 ms of the looper lets posts made during the last pass run.
    TestApp.waitFor { true }
    println("---- ${type.simpleName} shows ----")
    TestApp.visibleTexts(root).forEach { println(it) }
    println("----")
    runCatching {
      val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
      root.draw(Canvas(bitmap))
      val file = File(System.getProperty("start.screenshot") ?: "target/screen.png")
      file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
      println("screenshot: ${file.absolutePath}")
    }
    // The rest of the page, as a person scrolls down its cards.
    val list = activity.findViewById<RecyclerView>(R.id.list_weather_card)
    while (list != null && list.canScrollVertically(1)) {
      // Each step moves one list height and runs the looper, so new cards bind before their texts
      // are printed.
      list.scrollBy(0, list.height)
      TestApp.waitFor { true }
      println("---- scrolled down ----")
      TestApp.visibleTexts(root).forEach { println(it) }
    }
  }
}
