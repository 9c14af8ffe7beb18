/*
 * Base class for reverse geocoders. reGeo refuses a failed location, hands the rest to the
 * subclass's internalReGeo and, on success, marks the LocatorData parsed and no longer needing a
 * parse.
 */
package top.cyvatia.weather.repository.locate

import top.cyvatia.weather.data.LocatorData
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil

abstract class GeoService {

    abstract val TAG : String

    abstract fun isEnabled(locatorData: LocatorData) : Boolean

    abstract suspend fun internalReGeo(locatorData: LocatorData): Boolean

    suspend fun reGeo(locatorData: LocatorData) : Boolean {
        if (!locatorData.succeed) {
            LogUtil.safeAssert(TAG, "location is invalid [${CommonUtil.toJsonStr(locatorData)}]")
            return false
        }
        // Logs an assertion only; the lookup still runs on an already parsed location.
        if (!locatorData.needParse) {
            LogUtil.safeAssert(TAG, "location no need for parse [${CommonUtil.toJsonStr(locatorData)}]")
        }
        val ret =  internalReGeo(locatorData)
        if (ret) {
            locatorData.needParse = false
            locatorData.parsed = true
        }
        return ret
    }
}
