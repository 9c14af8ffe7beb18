/*
 * Refreshes the home-screen widgets on a schedule through WorkManager. scheduleSyncTask refreshes
 * once straight away on an IO coroutine, then replaces the unique periodic job built by
 * generateReq. Each later run enters doWork, which refreshes again unless it is night and the
 * screen is off.
 */
package top.cyvatia.weather.service

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import top.cyvatia.weather.WeatherApplication
import top.cyvatia.weather.data.config.WeatherConfig
import top.cyvatia.weather.ui.widget.WidgetUpdateUtil
import top.prinetec.base.util.DeviceUtil
import top.prinetec.base.util.LogUtil

/**
 * 更新天气数据Worker
 */
class SyncWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Both branches return success, so a skipped run is not retried and the periodic schedule
        // carries on unchanged.
        if (!needDoWork()) {
            LogUtil.logI(TAG, "No need to do work")
            return Result.success()
        }

        // false asks for no forced refresh, unlike the immediate refresh in scheduleSyncTask,
        // which passes the caller's flag.
        WidgetUpdateUtil.updateWidgets(WeatherApplication.instance, false)
        return Result.success()
    }

    private fun needDoWork(): Boolean {
        return !isNightAndSleep()
    }

    protected fun isNightAndSleep(): Boolean {
        // Night alone is not enough to skip: with the screen on, the widgets are still refreshed.
        return isNight() && !DeviceUtil.isScreenOn(WeatherApplication.instance)
    }

    protected fun isNight(): Boolean {
        val cal = Calendar.getInstance(Locale.getDefault())
        val hour = cal[Calendar.HOUR_OF_DAY]
        // Night runs from 23:00 to 06:59 local time: at 23:30 hour is 23 and at 06:59 it is 6,
        // both night, while 07:00 gives 7 and is day.
        return hour < 7 || hour >= 23
    }

    companion object {
        private const val TAG = "SyncWorker"

        private const val WORK_NAME = "SYNC_MAIN_NAME"

        private const val WORK_TAG = "SYNC_MAIN_TAG"

        private val config = WeatherConfig()

        private fun generateReq(delay: Long): PeriodicWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()
            // The same delay is both the repeat interval and the first-run delay, so the first
            // periodic run comes one full interval after scheduling; the flex window comes from
            // config.
            return PeriodicWorkRequestBuilder<SyncWorker>(delay, TimeUnit.MILLISECONDS, config.flexSyncUpdateInterval, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag(WORK_TAG)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build()
        }

        private fun cancelSyncTask(context: Context, reason: String? = null) {
            LogUtil.logI(TAG, "cancel task for $reason")
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }

        fun scheduleSyncTask(context: Context, forceRefresh: Boolean) {
            // This scope is not tied to any lifecycle, so the refresh keeps running even after the
            // caller is gone.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                WidgetUpdateUtil.updateWidgets(context, forceRefresh)
            }
            cancelSyncTask(context, "reset")
            val request = generateReq(config.defaultSyncUpdateInterval)
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_NAME, ExistingPeriodicWorkPolicy.REPLACE, request)
        }
    }
}
