/*
 * Estimates server time from one network fetch instead of the device clock. startFetching stamps
 * elapsed realtime before the request. successFetching pairs the remote time with the midpoint of
 * the round trip, and failedFetching resets every stamp. currentTimeInMills then adds the
 * monotonic time elapsed since that midpoint.
 */
package top.prinetec.base.util

import android.os.SystemClock
import android.util.Log

/**
 * 网络时间
 */
object ServerClock {

    private const val TAG = "ServerClock"

    @Volatile
    private var fetchRecodeTime = 0L

    @Volatile
    private var fetchStartTime = 0L

    @Volatile
    private var fetchRemoteTime = 0L

    private fun clear() {
        fetchRecodeTime = 0L
        fetchStartTime = 0L
        fetchRemoteTime = 0L
    }

    @Synchronized
    fun failedFetching() {
        LogUtil.logD(TAG, "failedFetching")
        clear()
    }

    @Synchronized
    fun startFetching() {
        if (initialized) {
            LogUtil.logI(TAG, "no need to start twice")
            return
        }
        fetchStartTime = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun successFetching(fetchRemoteTime: Long) {
        // Once synced, startFetching is ignored, so a later result has no start time of its own
        // and is ignored too.
        if (initialized) {
            LogUtil.logI(TAG, "no need to sync twice")
            return
        }
        if (fetchStartTime <= 0L) {
            LogUtil.safeAssert(TAG, "time fetched twice")
            clear()
            return
        }
        // The midpoint assumes equal latency each way: a start at 1000 and a reply at 1400 pin the
        // remote time to 1200, so at elapsed 2200 the clock reads remote time plus 1000.
        fetchRecodeTime = (SystemClock.elapsedRealtime() + fetchStartTime) / 2
        ServerClock.fetchRemoteTime = fetchRemoteTime

        // 本地时间与服务器时间的误差
        val error = System.currentTimeMillis() - currentTimeInMills()
        Log.i(TAG, "successFetching $error")
    }

    val initialized: Boolean
        get() = fetchRecodeTime > 0L && fetchRemoteTime > 0L

    fun currentTimeInMills(): Long {
        // Until both stamps are set, the device clock is returned instead.
        if (!initialized) {
            LogUtil.safeAssert(TAG, "ServerClock not ready")
            return System.currentTimeMillis()
        }
        return (SystemClock.elapsedRealtime() - fetchRecodeTime) + fetchRemoteTime
    }

}
