/*
 * Starts a QQ login through the Tencent SDK. login creates a Tencent instance from the app id and
 * the application context, then opens the login flow on the given activity with scope "all". The
 * outcome comes back later through listener callbacks, which only write it to the log.
 */
package top.cyvatia.weather.repository.third

import android.app.Activity
import android.util.Log

import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import top.cyvatia.weather.WeatherApplication
import top.prinetec.base.util.logW
import top.prinetec.base.util.toJsonStr

/**
 * <pre>
 * desc     : 腾讯QQ登录仓库
 * </pre>
 */

object QQRepository {

    private const val TAG = "QQRepository"

    private const val APPID = "YOUR_QQ_APP_ID"

    fun login(from: Activity): QQLoginRes? {
        val mTencent = Tencent.createInstance(APPID, WeatherApplication.instance)
        // The callbacks run after login has returned. onComplete and onError serialize their
        // payloads to JSON for the log.
        mTencent.login(from, "all", object : IUiListener {
            override fun onComplete(response: Any?) {
                Log.i(TAG, "onComplete: ${toJsonStr(response)}")
            }

            override fun onError(error: UiError?) {
                Log.i(TAG, "onError: ${toJsonStr(error)}")
            }

            override fun onCancel() {
                Log.i(TAG, "onCancel ")
            }

            // Warning codes are logged at warn level and handled no further.
            override fun onWarning(code: Int) {
                logW(TAG, "login warning: $code")
            }
        })

        return null
    }

}
