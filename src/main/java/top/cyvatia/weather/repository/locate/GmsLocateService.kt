/*
 * Gets one coarse-accuracy fix from the fused location provider and suspends the caller until one
 * of three outcomes arrives: a fix, a report that location is unavailable, or a background
 * timeout. Whichever comes first resumes the coroutine, and the resumed flag blocks any later
 * resume. The callback and the timeout runnable are kept in volatile fields, so
 * stopLocationUpdates and cancel can unpost the timeout and unregister the callback. Callbacks run
 * on the main looper while the timeout runs on a TaskThread background thread.
 */
package top.cyvatia.weather.repository.locate

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import top.cyvatia.weather.base.util.PlayUtil
import top.cyvatia.weather.data.LocatorData
import top.cyvatia.weather.util.LocationUtil
import top.prinetec.base.component.LocationPermissionType
import top.prinetec.base.message.TaskThread

private const val TIMEOUT_MILLIS = 10_000L

internal class GmsLocateService : LocateService() {
    /**
     * Created from the first context passed to locate and reused on later calls.
     */
    private lateinit var gmsLocationClient: FusedLocationProviderClient

    /**
     * Pending timeout runnable, or null when none is posted.
     */
    @Volatile
    private var finishTask: Runnable? = null
    @Volatile
    private var gmsCallback: LocationCallback? = null

    override suspend fun locate(context: Context): LocatorData = suspendCoroutine {  continuation ->
        if (!::gmsLocationClient.isInitialized) {
            gmsLocationClient = LocationServices.getFusedLocationProviderClient(context)
        }

        // A fix or report may come before the timeout is posted; only the first path resumes.
        val resumed = AtomicBoolean(false)
        // One update is requested, so the provider stops after the first fix.
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY).setNumUpdates(1)

        gmsCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                super.onLocationResult(result)
                // An empty batch is ignored, so the request and the timeout keep running.
                if (result.locations.isNotEmpty()) {
                    stopLocationUpdates()
                    // Only the first location in the batch is used.
                    val rawLocation = result.locations[0]
                    val locationData =
                        LocatorData.succeed(
                            LocationUtil.gisToStr(rawLocation.latitude),
                            LocationUtil.gisToStr(rawLocation.longitude)
                        )
                    if (resumed.compareAndSet(false, true)) continuation.resume(locationData)
                }
            }

            override fun onLocationAvailability(availability: LocationAvailability) {
                super.onLocationAvailability(availability)
                // Reports saying location is available are ignored; only a false report ends the
                // attempt.
                if (!availability.isLocationAvailable) {
                    stopLocationUpdates()
                    val locationData = LocatorData.failed("GMS locate unavailable")
                    if (resumed.compareAndSet(false, true)) continuation.resume(locationData)
                }
            }
        }
        // Delivery on the main looper means these handlers race with the background timeout, which
        // is why resumption goes through the atomic flag.
        gmsLocationClient.requestLocationUpdates(
            locationRequest,
            gmsCallback!!,
            Looper.getMainLooper()
        )
        // Gives up if no location arrives before the timeout
        finishTask = object : Runnable {
            override fun run() {
                // Unregisters the callback so a late fix is not delivered after the timeout has
                // fired.
                cancel()
                val locationData = LocatorData.failed("GMS FAILED")
                if (resumed.compareAndSet(false, true)) continuation.resume(locationData)
            }
        }
        // If a callback already finished before this post, the timeout still fires later, and the
        // resumed flag skips its resume.
        TaskThread.postBackground(TIMEOUT_MILLIS, finishTask!!)
    }

    /**
     * Both fields are nulled, so a repeated call does nothing more. The client is touched only
     * when a callback exists, and a callback exists only after the client was initialized.
     */
    fun stopLocationUpdates() {
        if (finishTask != null) TaskThread.removeBackground(finishTask!!)
        finishTask = null

        gmsCallback?.let { gmsLocationClient.removeLocationUpdates(it) }
        gmsCallback = null
    }

    override val needLocationPermissionType: LocationPermissionType = LocationPermissionType.COARSE

    override fun cancel(): Boolean {
        stopLocationUpdates()
        return true
    }

    /**
     * Enabled only when Play services are available.
     */
    override fun isEnabled(): Boolean = PlayUtil.isPlayServiceAvailable()
}
