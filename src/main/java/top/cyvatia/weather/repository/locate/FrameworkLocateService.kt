/*
 * Gets a single location from the platform LocationManager's network provider, suspending until a
 * fix arrives or the timeout runs. locate keeps the manager, listener and timeout task in volatile
 * fields because cancel is reached both from the main-looper callback and from the background
 * timeout. It fails at once when no LocationManager is available or the network provider is
 * disabled, and in those cases registers nothing.
 */
package top.cyvatia.weather.repository.locate

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import top.cyvatia.weather.data.LocatorData
import top.cyvatia.weather.util.LocationUtil
import top.prinetec.base.component.LocationPermissionType
import top.prinetec.base.message.TaskThread

class FrameworkLocateService : LocateService() {

    /**
     * Coarse permission matches the request, which uses only the network provider.
     */
    override val needLocationPermissionType: LocationPermissionType
        get() = LocationPermissionType.COARSE

    @Volatile
    private var locationManager: LocationManager? = null
    @Volatile
    private var networkListener: LocationListener? = null
    @Volatile
    private var finishTask: Runnable? = null

    @SuppressLint("MissingPermission")
    override suspend fun locate(context: Context): LocatorData = suspendCoroutine { continuation ->
        // A request still pending is finished (failed) first, so its caller does not wait forever.
        finishTask?.run() ?: cancel()
        (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let { lm ->
            locationManager = lm
            // Returns a failure before any listener or timeout is registered.
            if (!lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                continuation.resume(LocatorData.failed("NO NETWORK PROVIDER"))
            } else {
                // The fix (main looper) and the timeout (background thread) may both fire; only
                // the first one resumes.
                val resumed = AtomicBoolean(false)
                networkListener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        // Unregisters the listener, so only the first update is used even though
                        // updates are requested with no minimum time or distance.
                        cancel()
                        if (resumed.compareAndSet(false, true)) continuation.resume(LocatorData.succeed(LocationUtil.gisToStr(location.latitude), LocationUtil.gisToStr(location.longitude)))
                    }
                }
                val task = object : Runnable {
                    override fun run() {
                        cancel()
                        if (resumed.compareAndSet(false, true)) continuation.resume(LocatorData.failed("Locate out of time"))
                    }
                }
                finishTask = task
                TaskThread.postBackground(defaultTimeOutMills, task)
                // With minimum time 0 and distance 0, updates come as often as the provider sends
                // them; callbacks run on the main looper, and the timeout is already posted.
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0f, networkListener!!, Looper.getMainLooper())
            }
        } ?: (continuation.resume(LocatorData.failed()))
    }

    /**
     * Removes the timeout, then the update request; always returns true, and a repeated call finds
     * the fields null and does nothing more.
     */
    override fun cancel(): Boolean {
        finishTask?.let { TaskThread.removeBackground(it) }
        finishTask = null
        networkListener?.let {
            locationManager?.removeUpdates(it)
            networkListener = null
        }
        return true
    }

    override fun isEnabled(): Boolean = true
}
