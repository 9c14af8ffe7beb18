/*
 * Estimates server time from one login response. startFetching records the elapsed-realtime start,
 * and endFetching takes the server's now value. currentTimeInMills then adds the time elapsed
 * since the request's midpoint to that value. startFetching must come before endFetching, and
 * until a success the local wall clock is used.
 */
package top.cyvatia.weather.base.util

import android.os.SystemClock
import android.util.Log
import top.cyvatia.weather.data.wbs.res.LoginDTO
import top.prinetec.base.entity.WbsResponse
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.moreThan

object ServerClock {

    @Synchronized
    internal fun startFetching() {
        if (initialized) {
            LogUtil.logI(TAG, "no need to start twice")
            return
        }
        fetchStartTime = SystemClock.elapsedRealtime()
    }

    @Synchronized
    internal fun endFetching(res: WbsResponse<LoginDTO>?) {
        if (initialized) {
            LogUtil.logD(TAG, "no need to end twice")
            return
        }
        // Any other outcome goes to failedFetching, which zeroes all three fields so that a later
        // startFetching can retry.
        if (res?.data?.now moreThan 0L) {
            // yes, connected to server correctly
            successFetching(res?.data?.now!!)
        } else {
            // some error
            failedFetching()
        }
    }

    val initialized: Boolean
        get() = fetchRecodeTime > 0 && fetchRemoteTime > 0

    private fun successFetching(now: Long) {
        // A zero start means startFetching was never called or the state was already cleared, so
        // there is no start to average with.
        if (fetchStartTime <= 0) {
            LogUtil.safeAssert(TAG, "time fetched twice")
            clear()
            return
        }
        // elapsed time halfway through the request, matching the server's timestamp
        fetchRecodeTime = (SystemClock.elapsedRealtime() + fetchStartTime) / 2
        fetchRemoteTime = now
        Log.i(TAG, "successFetching")
    }

    private fun failedFetching() {
        LogUtil.logD(TAG, "failedFetching")
        clear()
    }

    fun currentTimeInMills(): Long {
        // For example, with a recode of 10,000 and a remote of 5,000,000, an elapsed time of
        // 15,000 gives 5,005,000.
        if (initialized) return SystemClock.elapsedRealtime() - fetchRecodeTime + fetchRemoteTime
        LogUtil.safeAssert(TAG, "ServerClock not ready")
        // return local clock if fetching still not finished
        return System.currentTimeMillis()
    }

    private const val TAG = "ServerClock"

    // elapsed time when fetching started
    private var fetchStartTime: Long = 0L
    private var fetchRecodeTime: Long = 0L
    private var fetchRemoteTime: Long = 0L

    private fun clear() {
        fetchRecodeTime = 0
        fetchStartTime = 0
        fetchRemoteTime = 0
    }

}
