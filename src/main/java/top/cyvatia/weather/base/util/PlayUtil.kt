/*
 * Exposes two flags taken from Google Play services through WeatherApplication.instance: whether
 * the app is running as an instant app, and whether Play services are available to this app. Both
 * are evaluated through lazyUnsafe.
 */
package top.cyvatia.weather.base.util

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.instantapps.InstantApps
import top.cyvatia.weather.WeatherApplication
import top.prinetec.base.util.lazyUnsafe

object PlayUtil {

    @JvmStatic
    val instantRunning: Boolean by lazyUnsafe {
        val compat = InstantApps.getPackageManagerCompat(WeatherApplication.instance)
        compat.isInstantApp()
    }

    /**
     * Check if google play service is available.
     */
    @JvmStatic
    val isPlayServiceAvailable: Boolean by lazyUnsafe {
        // Any result other than ConnectionResult.SUCCESS counts as unavailable.
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(
                WeatherApplication.instance
            ) == ConnectionResult.SUCCESS
    }

}
