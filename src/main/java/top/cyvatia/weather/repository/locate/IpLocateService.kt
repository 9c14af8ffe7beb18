/*
 * Locates by IP through the remote API and needs no permission. The returned location is marked
 * coarse, and each successful result is recorded in ipMap under its IP. A failure carries the
 * server error code or a fixed fallback message.
 */
package top.cyvatia.weather.repository.locate

import android.content.Context
import top.cyvatia.weather.data.LocatorData
import top.cyvatia.weather.data.wbs.req.IpParseReq
import top.cyvatia.weather.data.wbs.res.LocationTypeEnum
import top.cyvatia.weather.repository.retrofit.WbsLocationApiInstance
import top.prinetec.base.component.LocationPermissionType

private const val TAG = "IpLocateService"

internal class IpLocateService : LocateService() {

    private val ipMap = mutableMapOf<String, LocatorData>()

    override suspend fun locate(context: Context): LocatorData {
        val req = IpParseReq()
        val resp = WbsLocationApiInstance.parseLocationByIp(req)

        return if (resp.success && resp.data != null) {
            resp.data!!.apply {
                // The server's type is overwritten with coarse.
                type = LocationTypeEnum.LOCATION_TYPE_COARSE.value
            }.let {
                LocatorData(it, true, false, null).apply {
                    updateTime()
                    // Results without an IP are not recorded; a repeat IP replaces the earlier
                    // entry.
                    location.ip?.let { ip -> ipMap[ip] = this }
                }
            }
        } else {
            // A null or blank error code falls back to the fixed message.
            LocatorData.failed(resp.errorCode.takeUnless { it.isNullOrBlank() } ?: "IP LOCATE FAILED")
        }
    }

    override val needLocationPermissionType: LocationPermissionType = LocationPermissionType.NONE

    override fun isEnabled(): Boolean = true

    /**
     * Does nothing and always reports success.
     */
    override fun cancel(): Boolean {
        return true
    }

}
