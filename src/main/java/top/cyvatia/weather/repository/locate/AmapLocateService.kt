/*
 * Gets a single device location through the AMap SDK and returns it from a suspending call. locate
 * builds a fresh client for each request, attaches a listener, posts a timeout task on the
 * background task thread and then starts location. Whichever of the listener or the timeout fires
 * first resumes the coroutine with a succeeded or failed LocatorData. client and finishTask are
 * shared with cancel, which stops the client, removes the pending timeout and clears both fields;
 * a new locate first finishes any request still pending.
 */
package top.cyvatia.weather.repository.locate

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import top.cyvatia.weather.WeatherApplication
import top.cyvatia.weather.data.LocatorData
import top.cyvatia.weather.util.LocationUtil
import top.cyvatia.weather.util.NotificationChannelEnum
import top.cyvatia.weather.util.NotificationEnum
import top.cyvatia.weather.util.getLocationNotification
import top.cyvatia.weather.util.getLocationNotificationChannel
import top.prinetec.base.component.LocationPermissionType
import top.prinetec.base.message.TaskThread
import top.prinetec.base.util.LogUtil

private const val TAG = "AmapLocateService"

class AmapLocateService : LocateService() {

    override val needLocationPermissionType: LocationPermissionType
        get() = LocationPermissionType.FINE

    private var client: AMapLocationClient? = null
    @Volatile
    private var finishTask: Runnable? = null
    /**
     * Built from the application instance and used only to create the location notification
     * channel on API 26 and above.
     */
    private var manager: NotificationManagerCompat = NotificationManagerCompat.from(WeatherApplication.instance)

    /**
     * Options ask for one high-accuracy fix, the latest one, with no address, no cached result and
     * mock locations allowed. On API 26+ the notification channel is created before background
     * location is enabled with the notification that uses it.
     */
    private fun initLocationClient(context: Context): AMapLocationClient {
        return AMapLocationClient(context.applicationContext).apply {
            setLocationOption(AMapLocationClientOption().apply {
                setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                setOnceLocation(true)
                setOnceLocationLatest(true)
                setNeedAddress(false)
                setMockEnable(true)
                setLocationCacheEnable(false)
            })
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(getLocationNotificationChannel(context, NotificationChannelEnum.LocationChannel))
                enableBackgroundLocation(NotificationEnum.LOCATION.id, getLocationNotification(context, NotificationEnum.LOCATION))
            }
        }
    }

    override suspend fun locate(context: Context): LocatorData = suspendCoroutine { continuation ->
        // A request still pending is finished (failed) first, so its caller does not wait forever.
        finishTask?.run() ?: cancel()
        // The fix and the timeout (background thread) may both fire; only the first one resumes.
        val resumed = AtomicBoolean(false)
        // Kept in the field so cancel can stop this client and drop it.
        initLocationClient(context).also { client = it }.apply {
            setLocationListener(object : AMapLocationListener {
                override fun onLocationChanged(location: AMapLocation?) {
                    // Runs first even if the timeout already won, so the timeout task and client
                    // are always released once the SDK answers.
                    cancel()
                    if (!resumed.compareAndSet(false, true)) return
                    // A null location or any error code other than success gives a failure
                    // carrying the SDK error text, which is null when the location itself is null.
                    if (location == null || location.errorCode != AMapLocation.LOCATION_SUCCESS) {
                        LogUtil.logE(TAG, "Locate Failed! ${location?.errorCode} ${location?.errorInfo}")
                        continuation.resume(LocatorData.failed(location?.errorInfo))
                    } else {
                        val lat = LocationUtil.gisToStr(location.latitude)
                        val lon = LocationUtil.gisToStr(location.longitude)
                        val locate = LocatorData.succeed(lat, lon)
                        Log.i(TAG, "locate succeed lat:$lat, lon:$lon")
                        continuation.resume(locate)
                    }
                }
            })
            // Without an answer from the SDK the request fails after the timeout.
            finishTask = Runnable {
                cancel()
                if (resumed.compareAndSet(false, true)) continuation.resume(LocatorData.failed("Locate out of time"))
            }.also { TaskThread.postBackground(defaultTimeOutMills, it) }
            // Started only after the listener and timeout are in place, so an early callback still
            // finds both.
            startLocation()
        }
    }

    override fun isEnabled(): Boolean = true

    /**
     * Always returns true; it resets the inherited isLocating flag, and a second call finds
     * finishTask and client already null.
     */
    override fun cancel(): Boolean {
        isLocating = false
        finishTask?.let { TaskThread.removeBackground(it) }
        finishTask = null
        // Mirrors initLocationClient, which enables background location only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            client?.disableBackgroundLocation(true)
        }
        client?.stopLocation()
        client = null
        return true
    }
}
