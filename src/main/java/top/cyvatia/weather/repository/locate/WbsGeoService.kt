/*
 * Adds a GeoService that reverse-geocodes through the WBS server, supplying its own tag,
 * reverse-geocoding step and per-result enabled check.
 */
package top.cyvatia.weather.repository.locate

import top.cyvatia.weather.data.LocatorData

/**
 * 使用WBS服务器进行逆地理编码
 */
class WbsGeoService : GeoService() {
    override val TAG = "WbsGeoService"
    override suspend fun internalReGeo(locatorData: LocatorData): Boolean {
        TODO()
    }

    override fun isEnabled(locatorData: LocatorData): Boolean {
        TODO("Not yet implemented")
    }
}
