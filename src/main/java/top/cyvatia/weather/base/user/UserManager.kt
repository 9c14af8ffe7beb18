/*
 * Logs the app in once per process and keeps the resulting user and session in memory for other
 * code to read. login runs under a mutex on the IO dispatcher, sends the device ids to the user
 * API, syncs the server clock from the response and posts a UserLoginEvent for success or failure.
 * hasLogin has three states: null before any attempt, true after a success and false after a
 * failure. A failure blocks later calls until one of them passes reLogin.
 */
package top.cyvatia.weather.base.user

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import top.cyvatia.weather.WeatherApplication
import top.cyvatia.weather.base.api.WbsUserApiInstance
import top.cyvatia.weather.data.wbs.req.DeviceInfo
import top.cyvatia.weather.data.wbs.req.LoginReq
import top.cyvatia.weather.data.wbs.res.LoginDTO
import top.cyvatia.weather.data.wbs.res.UserDTO
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.entity.WbsResponse
import top.prinetec.base.entity.genErrorInfo
import top.prinetec.base.entity.isValid
import top.prinetec.base.message.Notify
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ServerClock
import top.prinetec.base.util.moreThan

private const val TAG = "UserManager"

/**
 * Syncs the shared server clock with the login response: its data.now is the server time.
 * A response without a time (or none at all) counts as a failed fetch.
 */
private fun ServerClock.endFetching(res: WbsResponse<LoginDTO>?) {
    // Only the first completed fetch sets the clock; later logins leave it as it is.
    if (initialized) return
    val now = res?.data?.now
    if (now moreThan 0L) successFetching(now!!) else failedFetching()
}

object UserManager {
    @Volatile
    var user: UserDTO? = null
    @Volatile
    var loginRes: LoginDTO? = null
    @Volatile
    private var hasLogin: Boolean? = null

    @Volatile
    var logging = false

    private val loginMutex = Mutex()

    fun getSession(): String? {
        return if (hasLogin == true) {
            user?.session
        } else {
            null
        }
    }

    fun getUserId(): Long? {
        return if (hasLogin == true) {
            user?.userId
        } else {
            null
        }
    }

    private const val KEY_USER = "sys_user"

    suspend fun login(reLogin: Boolean = false): LoginDTO? = withContext(Dispatchers.IO) {
        loginMutex.withLock {
            // A successful earlier login is reused without sending a new request.
            if (hasLogin == true && loginRes != null) {
                LogUtil.logD(TAG, "has already login")
                // Sent again for listeners that came after the first event (a later gallery).
                Notify.sendInAnyThread(UserLoginEvent(user?.copy()))
                return@withContext loginRes!!
            }

            // login clears this flag in finally before the lock is released, so reaching this
            // point is reported through safeAssert.
            if (logging) {
                LogUtil.safeAssert(TAG, "why logging twice")
                return@withContext null
            }

            // After a failure, this returns null without a request until a caller passes reLogin =
            // true.
            if (hasLogin == false && !reLogin) {
                LogUtil.logE(TAG, "login failed once")
                return@withContext null
            }

            val start = SystemClock.elapsedRealtime()
            val deviceId = DeviceUtil.getDeviceId()
            val androidId = DeviceUtil.getAndroidId()
            // The cached user is read only for the log line below, with its session removed.
            val cachedUser = CacheClient.INSTANCE.get(KEY_USER, UserDTO::class.java)
            val deviceInfo = DeviceInfo.genDeviceInfo(WeatherApplication.instance)

            LogUtil.logI(TAG, "start login. $deviceId $androidId [${cachedUser?.copy(session = null)}]")
            val req = LoginReq(deviceId, androidId, deviceInfo, null)
            logging = true
            // finally resets logging on every path, including the early return from catch.
            val res: WbsResponse<LoginDTO> = try {
                ServerClock.startFetching()
                WbsUserApiInstance.login(req).also {
                    ServerClock.endFetching(it)
                }
            } catch (e: Exception) {
                LogUtil.logE(TAG, "login failed. ", e)
                // Passing null makes endFetching report a failed fetch to the clock.
                ServerClock.endFetching(null)
                hasLogin = false
                Notify.sendInAnyThread(UserLoginEvent(null))
                return@withContext null
            } finally {
                logging = false
            }
            val userInfo = res.data?.user
            // Success needs a valid response that has a user with a non-blank session; anything
            // else counts as a failure.
            if (res.isValid() && userInfo != null && !userInfo.session.isNullOrBlank()) {
                loginRes = res.data
                user = userInfo
                // user is written before hasLogin, so a reader that sees hasLogin as true through
                // the volatile field also sees the user.
                hasLogin = true
                // userInfo is the same object as user, so the login time shows up there too.
                userInfo.loginTime = System.currentTimeMillis()
                LogUtil.logI(
                    TAG,
                    "login succeed. cost" + (SystemClock.elapsedRealtime() - start).toString() + "ms, ${CommonUtil.toJsonStr(userInfo.copy(session = null))}"
                )
                CacheClient.INSTANCE.put(KEY_USER, userInfo)
                // Listeners get a copy rather than the shared user instance.
                Notify.sendInAnyThread(UserLoginEvent(userInfo.copy()))
                return@withContext res.data
            } else {
                hasLogin = false
                Notify.sendInAnyThread(UserLoginEvent(null))
                LogUtil.logE(
                    TAG,
                    "login failed. cost" + (SystemClock.elapsedRealtime() - start).toString() + "ms," + res.genErrorInfo()
                )
                return@withContext null
            }
        }
    }
}
