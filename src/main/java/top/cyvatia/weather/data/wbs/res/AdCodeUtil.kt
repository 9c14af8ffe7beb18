/*
 * Checks integer area codes against fixed thresholds through CommonUtil, and decides whether two
 * codes share a city by comparing their leading digits.
 */
package top.cyvatia.weather.data.wbs.res

import top.prinetec.base.util.CommonUtil

object AdCodeUtil {

    fun isAdCodeValid(adCode: Int?): Boolean {
        return CommonUtil.moreThan(adCode, 100000)
    }

    fun isAdCodeMainland(adCode: Int?): Boolean {
        return CommonUtil.moreThan(adCode, 100000) && CommonUtil.lessThan(adCode, 700000)
    }

    fun isSameCity(adCode1: Int?, adCode2: Int?): Boolean {
        if (!isAdCodeValid(adCode1)) return false
        if (!isAdCodeValid(adCode2)) return false
        val code1 = adCode1 ?: return false
        val code2 = adCode2 ?: return false
        // For example, 110101 and 110228 differ after dividing by 100 (1101 and 1102) but match
        // after dividing by 1000 (110), which is listed, so the result is true.
        when {
            // 县/区级
            code1 / 100 == code2 / 100 -> return true
            // 市级, 直辖区的特殊处理(上海, 北京, 重庆, 天津)
            code1 / 1000 == code2 / 1000 -> {
                val code = code1 / 1000
                if (code == 110 || code == 310 || code == 120 || code == 500) return true
            }
        }
        return false
    }
}
