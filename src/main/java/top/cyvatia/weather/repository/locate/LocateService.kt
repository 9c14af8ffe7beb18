/*
 * Base class for locating strategies. A subclass supplies the raw result through locate, and
 * requestLocation passes it through parseLocation, which asks the GIS parse API to replace the
 * coordinates with richer location data. Subclasses also declare the permission they need and
 * report whether they are enabled.
 */
package top.cyvatia.weather.repository.locate

import android.content.Context
import android.util.Log
import top.cyvatia.weather.data.LocatorData
import top.cyvatia.weather.data.wbs.req.GisParseReq
import top.cyvatia.weather.repository.retrofit.WbsLocationApiInstance
import top.prinetec.base.component.LocationPermissionType

private const val TAG = "LocationService"

@Suppress("SpellCheckingInspection")
abstract class LocateService {

    protected abstract suspend fun locate(context: Context): LocatorData

    /**
     * Returns the input unchanged if it failed, needs no parse, or has a null or blank coordinate;
     * otherwise it mutates and returns the same object.
     */
    suspend fun parseLocation(location: LocatorData): LocatorData {
        if (!location.succeed) return location
        if (!location.needParse) return location

        val lon = location.location.longitude
        if (lon.isNullOrBlank()) return location
        val lat = location.location.latitude
        if (lat.isNullOrBlank()) return location

        val req = GisParseReq(location.location.latitude!!, location.location.longitude!!)

        val resp = WbsLocationApiInstance.parseLocationByGis(req)

        // Cleared before the response is checked, so a failed parse is not retried on this object.
        location.needParse = false
        if (resp.success && resp.data != null) {
            location.parsed = true
            // The server data replaces the whole location, so the original type is copied across.
            location.location = resp.data?.apply {
                type = location.location.type
            }!!
        } else {
            // On failure the original coordinates are kept; only the parsed flag records the
            // failure.
            location.parsed = false
            Log.e(TAG, "parseLocation error ${resp.errorCode}")
        }

        return location
    }

    abstract val needLocationPermissionType: LocationPermissionType
    @Volatile
    protected var isLocating = false
    protected val defaultTimeOutMills = 10_000L
    abstract fun isEnabled(): Boolean
    abstract fun cancel(): Boolean

    /**
     * A parse failure never turns a successful result into a failed one.
     */
    suspend fun requestLocation(context: Context): LocatorData =
       parseLocation(locate(context))

}
