/*
 * Test helpers: a local server started once per JVM, a loop that drives the main looper until a
 * condition holds, permission answers and a reader for on-screen text. The port is fixed by the
 * first start, so restartServer after stopServer brings the server back at the address the app
 * already has.
 */
package top.cyvatia.weather

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import stubs.WbsStandIn

/** Test helpers: the server stand-in on loopback (the app reads its address from the setting `wbs.url`). */
object TestApp {
  val port: Int by lazy {
    // Starting with 0 leaves the port choice to the server; the port it returns goes into wbs.url.
    WbsStandIn.start(0).also { System.setProperty("wbs.url", "http://127.0.0.1:$it/") }
  }

  fun startServer() = port

  fun stopServer() = WbsStandIn.stop()

  fun restartServer() {
    WbsStandIn.start(port)
  }

  /** Runs the main looper until [done] holds, while the app's requests run on their own threads. */
  fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean) {
    // The sleep gives the request threads real time to work. done is checked after each idle, and
    // once timeoutMs has passed, check throws IllegalStateException.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
      // The main looper's clock moves on with the wall clock, so animations and delayed posts run.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
      if (done()) return
      check(System.currentTimeMillis() < end) { "timed out" }
      Thread.sleep(20)
    }
  }

  /** Answers the app's pending permission request as a person would, granting all or none. */
  fun answerPermissions(activity: Activity, grant: Boolean) {
    val request = shadowOf(activity).lastRequestedPermission ?: return
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // Granting on the application's shadow also makes later permission checks pass, not just this
    // callback.
    if (grant) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
    activity.onRequestPermissionsResult(
      request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result }
    )
  }

  /** The texts a person sees, top to bottom. */
  fun visibleTexts(root: View): List<String> {
    val found = mutableListOf<Pair<Int, String>>()
    fun walk(v: View) {
      if (!v.isShown) return
      if (v is TextView && v.text.isNotBlank()) {
        val loc = IntArray(2).also { v.getLocationOnScreen(it) }
        // The key sorts by y, then by x while x stays below 10000: (20, 300) gives 3000020, ahead
        // of (5, 301) at 3010005. Text starting left or right of the root, or at or below its
        // bottom, is skipped.
        if (loc[0] >= 0 && loc[0] < root.width && loc[1] < root.height) found += loc[1] * 10_000 + loc[0] to v.text.toString()
      }
      if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return found.sortedBy { it.first }.map { it.second }
  }
}
