/*
 * Turns a coordinate into the decimal text sent to the server, using LocaleUtil.scaleCoordinate
 * and then BigDecimal.toPlainString so no exponent form appears.
 */
package top.cyvatia.weather.util

import top.prinetec.base.util.LocaleUtil

object LocationUtil {

    /**
     * A coordinate in decimal degrees as sent to the server, rounded to 6 places (about 0.1 m),
     * never in exponent form: 116.3974 gives "116.3974", 1.0E-7 gives "0.0".
     */
    fun gisToStr(d: Double): String = LocaleUtil.scaleCoordinate(d).toBigDecimal().toPlainString()
}
