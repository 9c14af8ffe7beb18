/*
 * Locale, number and time helpers: reads the device locale on each call or, for the language and
 * Chinese checks, once per process, rounds doubles in decimal and reports the time zone offset,
 * while the constants give millisecond spans.
 */
package top.prinetec.base.util

import android.content.Context
import android.os.Build
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.TimeZone

const val MILLIS_ONE_SECOND = 1000L
const val MILLIS_ONE_MINUTE = MILLIS_ONE_SECOND * 60
const val MILLIS_ONE_HOUR = MILLIS_ONE_MINUTE * 60
/**
 * Chained from the lines above, so one day is 1000 × 60 × 60 × 24 = 86,400,000 ms.
 */
const val MILLIS_ONE_DAY = MILLIS_ONE_HOUR * 24

object LocaleUtil {

  @JvmStatic
  fun getCurrentLocale(context: Context): Locale {
    // API 24 and later keep a list of locales, and index 0 is the highest-priority one; older
    // versions expose a single locale.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      context.resources.configuration.locales.get(0)
    else
      context.resources.configuration.locale
  }


  @JvmStatic
  @JvmOverloads
  fun scaleCoordinate(value: Double, scale: Int = 6): Double {
    // Building from the string form keeps the shortest decimal, so 2.675 at scale 2 rounds half-up
    // to 2.68 instead of following the binary expansion; the default scale 6 turns 1.23456789 into
    // 1.234568.
    return BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()
  }

  /**
   * Computed on first read and kept afterwards, so a later locale change is not reflected; the
   * result is, for example, "zh_CN", or "en_" when the country is empty.
   */
  private val currentLanguageLazy: String by lazyUnsafe {
    val current: Locale = ViewUtil.getApplicationContext().resources.configuration.locale
    current.language + '_' + current.country
  }

  private val isChineseLazy: Boolean by lazyUnsafe {
    val current: Locale = ViewUtil.getApplicationContext().resources.configuration.locale
    // True for any "zh" locale whatever its country, such as zh_CN or zh_TW.
    current.language.equals("zh")
  }

  @JvmStatic
  fun getCurrentLanguage(): String = currentLanguageLazy

  // Offset from UTC in seconds, including daylight saving time when it is in effect now; read
  // anew each time, so a daylight saving switch is picked up
  @JvmStatic
  fun getTimezoneShift(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000

  @JvmStatic
  fun isChinese(): Boolean = isChineseLazy
}
