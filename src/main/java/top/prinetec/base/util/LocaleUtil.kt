@file:JvmName("LocaleUtil")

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
const val MILLIS_ONE_DAY = MILLIS_ONE_HOUR * 24


fun Context.getCurrentLocale(): Locale {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    resources.configuration.locales.get(0)
  else
    resources.configuration.locale
}


fun Double.scaleCoordinate(scale: Int = 6): Double {
  // Going through the decimal string rounds the printed digits, not the binary value: 1.2345675
  // becomes 1.234568 with the default scale.
  return BigDecimal(this.toString()).setScale(scale, RoundingMode.HALF_UP).toDouble()
}

/**
 * Read once on first access; a later locale change is not picked up.
 */
val currentLanguage: String by lazyUnsafe {
  val current: Locale = ViewUtil.getApplicationContext().resources.configuration.locale
  current.language + '_' + current.country
}

// Offset from UTC in seconds, including daylight saving time
val timezoneShift: Int by lazyUnsafe {
  val zone = TimeZone.getDefault()
  (zone.rawOffset + zone.dstSavings) / 1000
}

val isChinese: Boolean by lazyUnsafe {
  val current: Locale = ViewUtil.getApplicationContext().resources.configuration.locale
  current.language.equals("zh")
}
