package top.prinetec.base

import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.cache.CacheDBHelper
import top.prinetec.base.cache.CacheQueue
import top.prinetec.base.util.LocaleUtil
import top.prinetec.base.view.LoadingButton

/** Rules of the base module that the app's caches, requests and buttons rest on. */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {
  private val app get() = RuntimeEnvironment.getApplication()

  @Test
  fun anExpiredValueIsGoneFromMemoryAndFromTheDatabase() {
    val cache = CacheClient.INSTANCE
    cache.put("kept", "a")
    cache.put("brief", "b", 1)
    assertEquals("b", cache.get("brief"))
    assertNull(cache.get("missing"))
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
    val button = LoadingButton(app)
    button.loading = true
    assertFalse(button.isClickable)
    button.loading = false
  }

  @Test
  fun theTimezoneShiftAddsNoDaylightSavingOutsideIt() {
    val zone = TimeZone.getDefault()
    // UTC+1 with one day of daylight saving, half a year from now.
    val month = (Calendar.getInstance().get(Calendar.MONTH) + 6) % 12
    TimeZone.setDefault(SimpleTimeZone(3_600_000, "Test", month, 1, 0, 0, month, 2, 0, 0))
    try {
      assertEquals(3600, LocaleUtil.getTimezoneShift())
    } finally {
      TimeZone.setDefault(zone)
    }
  }
}
