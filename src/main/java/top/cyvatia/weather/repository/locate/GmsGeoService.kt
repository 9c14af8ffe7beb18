/*
 * Turns a LocatorData's coordinates into address details with the platform Geocoder, using the
 * app's current locale and running on the IO dispatcher. At most one address is requested, and its
 * data is copied into the location through fillData.
 */
package top.cyvatia.weather.repository.locate

import android.location.Address
import android.location.Geocoder
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.cyvatia.weather.WeatherApplication
import top.cyvatia.weather.data.LocatorData
import top.prinetec.base.util.LocaleUtil
import top.prinetec.base.util.LogUtil

class GmsGeoService : GeoService() {

    override val TAG: String
        get() = "GmsGeoService"

    /**
     * Depends only on whether the device has a Geocoder backend, not on the given data.
     */
    override fun isEnabled(locatorData: LocatorData): Boolean = Geocoder.isPresent()

    override suspend fun internalReGeo(locatorData: LocatorData): Boolean = withContext(Dispatchers.IO) {
        val locationDO = locatorData.location
        val coder = Geocoder(WeatherApplication.instance, LocaleUtil.getCurrentLocale(WeatherApplication.instance))
        var addresses : List<Address>? = null
        try {
            // The coordinate strings are parsed to doubles, and !! throws if either is null; an
            // IOException leaves addresses null, so the method returns false.
            addresses = coder.getFromLocation(locationDO.latitude!!.toDouble(), locationDO.longitude!!.toDouble(), 1)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (addresses.isNullOrEmpty()) {
            LogUtil.logE(TAG, "Geocoder return null")
            return@withContext false
        }
        addresses[0].fillData(locationDO)
        return@withContext true
    }


}
