/*
 * Robolectric tests for the rules of the base module. It tests cache expiry both in memory and in
 * its database table, and a LoadingButton that never joins a window. It checks that the timezone
 * offset is read anew after a change, and which errors count as network errors. It re-observes a
 * Notify channel, and checks that ServerClock ignores a result it did not start. It also covers a
 * VerifyCodeTimer saved on destroy, BannerImageView's pointer handling and BannerView's counter
 * layout. The tests share the process-wide CacheClient, Notify and ServerClock objects.
 */
package top.prinetec.base

import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import top.cyvatia.weather.base.component.BannerImageCallback
import top.cyvatia.weather.base.component.BannerImageView
import top.cyvatia.weather.util.timezoneShift
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.cache.CacheDBHelper
import top.prinetec.base.cache.CacheQueue
import top.prinetec.base.entity.CommonError
import top.prinetec.base.entity.WbsResponse
import top.prinetec.base.entity.isNetworkError
import top.prinetec.base.message.MsgType
import top.prinetec.base.message.Notify
import top.prinetec.base.util.CountDownOwner
import top.prinetec.base.util.LocaleUtil
import top.prinetec.base.util.ServerClock
import top.prinetec.base.util.VerifyCodeCache
import top.prinetec.base.util.VerifyCodeTimer
import top.prinetec.base.view.LoadingButton
import top.prinetec.base.view.banner.BannerView

/** Rules of the base module that the app's caches, requests and buttons rest on. */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {
  /**
   * A getter, so each use reads the application Robolectric built for the running test.
   */
  private val app get() = RuntimeEnvironment.getApplication()

  @Test
  fun anExpiredValueIsGoneFromMemoryAndFromTheDatabase() {
    val cache = CacheClient.INSTANCE
    cache.put("kept", "a")
    // The third argument is the expiry. The 1,100 ms sleep below shows it is in seconds, and
    // leaves 100 ms past it.
    cache.put("brief", "b", 1)
    assertEquals("b", cache.get("brief"))
    assertNull(cache.get("missing"))
    // Waits for queued database writes to finish before the sleep, so both rows exist when the
    // table is read.
    CacheQueue.waitToFinish()
    Thread.sleep(1_100)
    assertNull(cache.get("brief"))
    // The table as a fresh start reads it: the row outlives its expiry, its value does not.
    val db = CacheDBHelper(app).readableDatabase
    assertEquals("a", CacheDBHelper.selectValue(db, "kept")?.data)
    assertNull(CacheDBHelper.selectValue(db, "brief"))
  }

  @Test
  fun aDetachedButtonStartsAndStopsLoading() {
    // The button is never attached to a window. Turning loading on and then off must work without
    // one, and loading must make it unclickable.
    val button = LoadingButton(app)
    button.loading = true
    assertFalse(button.isClickable)
    button.loading = false
  }

  @Test
  fun theTimezoneShiftAddsNoDaylightSavingOutsideItAndFollowsAChange() {
    val zone = TimeZone.getDefault()
    // UTC+1 with one day of daylight saving, half a year from now.
    val month = (Calendar.getInstance().get(Calendar.MONTH) + 6) % 12
    TimeZone.setDefault(SimpleTimeZone(3_600_000, "Test", month, 1, 0, 0, month, 2, 0, 0))
    try {
      // Both readings are in seconds: a raw offset of 3,600,000 ms gives 3600, with no daylight
      // hour added.
      assertEquals(3600, LocaleUtil.getTimezoneShift())
      assertEquals(3600, timezoneShift)
      // The offset changes (as at a daylight saving switch): the new one is read.
      TimeZone.setDefault(SimpleTimeZone(7_200_000, "Test2"))
      assertEquals(7200, LocaleUtil.getTimezoneShift())
      assertEquals(7200, timezoneShift)
    } finally {
      TimeZone.setDefault(zone)
    }
  }

  @Test
  fun onlyANetworkFailureCountsAsOne() {
    // `error()` with no code counts as a network failure; a locate error and a success do not.
    assertTrue(WbsResponse.error<Any>().isNetworkError())
    assertFalse(WbsResponse.error<Any>(CommonError.LOCATE_ERROR).isNetworkError())
    assertFalse(WbsResponse.success(1).isNetworkError())
  }

  private class Ping : MsgType

  @Test
  fun aChannelDroppedWithItsLastObserverStillDeliversWhenObservedAgain() {
    // The first observer is added and removed, which leaves the channel without observers. An
    // observer added after that must still get the next send exactly once.
    val channel = Notify.of(Ping::class.java)
    val first = Observer<Ping> {}
    channel.observeForever(first)
    channel.removeForever(first)
    val got = mutableListOf<Ping>()
    channel.observeForever { got += it }
    Notify.send(Ping())
    assertEquals(1, got.size)
  }

  @Test
  fun aSecondTimeResultAfterTheSyncLeavesTheClockAsSynced() {
    ServerClock.startFetching()
    ServerClock.successFetching(1_000_000L)
    val synced = ServerClock.currentTimeInMills()
    // Advances the main looper's clock by 10 s.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    // A later login's result: its start was ignored, so it must not move the clock.
    ServerClock.successFetching(5_000_000L)
    assertTrue(ServerClock.initialized)
    // The clock must keep running from the synced time, 10,000 ms later, and not jump near
    // 5,000,000.
    assertEquals(synced + 10_000, ServerClock.currentTimeInMills())
  }

  @Test
  fun aStoppedCountdownIsSavedWithItsOwnLength() {
    // Keeps the enabled flag and the text in fields, the state that the timer reads and writes.
    val owner = object : CountDownOwner {
      private var enabled = true
      private var shown: CharSequence = "Send"
      override fun getEnable() = enabled
      override fun setEnable(enable: Boolean) { enabled = enable }
      override fun getText() = shown
      override fun setText(text: CharSequence) { shown = text }
    }
    val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    VerifyCodeTimer(screen.get(), owner, "code").startCountDown(30_000L)
    screen.destroy()
    // A 30,000 ms countdown is saved on destroy under "VerifyCodeTimer_code" with its length of 30
    // s.
    assertEquals(30L, CacheClient.INSTANCE.get("VerifyCodeTimer_code", VerifyCodeCache::class.java)!!.durationSec)
  }

  /** A touch of one pointer per x, all at y 10. */
  private fun touch(action: Int, vararg xs: Float) = MotionEvent.obtain(0, 0, action, xs.size,
    Array(xs.size) { MotionEvent.PointerProperties().apply { id = it } },
    Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; y = 10f } }, 0, 0, 1f, 1f, 0, 0, 0, 0)

  @Test
  fun aBannerImageGoesOnAsAOneFingerDragWhenTheSecondFingerLifts() {
    val moves = mutableListOf<Triple<Float, Float, Double>>()
    val image = BannerImageView(app).apply {
      setCallback(object : BannerImageCallback {
        override fun onSingleTap() = true
        override fun doubleClick() = true
        override fun onTouchStart() {}
        override fun onViewRemoved() {}
        override fun onEvent(dx: Float, dy: Float, scale: Double) { moves += Triple(dx, dy, scale) }
        override fun onTouchEnd() {}
      })
    }
    // Puts pointer index 1 into the action's index bits, so the following down and up events refer
    // to the second finger.
    val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
    image.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10f))
    image.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or second, 10f, 100f))
    image.onTouchEvent(touch(MotionEvent.ACTION_POINTER_UP or second, 10f, 100f))
    image.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 10f))
    image.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 30f))
    // After the second finger lifts, moving the first from x 10 to 30 must give dx 20, dy 0 and
    // scale 1.0: a plain one-finger drag with no zoom.
    assertEquals(Triple(20f, 0f, 1.0), moves.last())
  }

  @Test
  @Config(qualifiers = "xhdpi")
  fun theBannerCounterSitsTopEndIn12sp() {
    // Child 1 of a new BannerView is its counter.
    val counter = BannerView(app).getChildAt(1) as TextView
    assertEquals(Gravity.TOP or Gravity.END, (counter.layoutParams as FrameLayout.LayoutParams).gravity)
    // At xhdpi with font scale 1, 12sp is 24 px.
    assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, app.resources.displayMetrics), counter.textSize)
  }
}
