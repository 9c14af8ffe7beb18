/*
 * Runs QQ login from a bottom sheet through the Tencent SDK. initQQ must be called before any
 * login result arrives, because the callback and the result handling both use the lateinit tencent
 * field. onActivityResult hands login results to the SDK together with the shared callback. When
 * login completes, the callback stores the openid and access token on the instance and then uses
 * the resulting token to request the user's profile, which it prints.
 */
package top.cyvatia.weather.ui.gallery.login

import android.content.Intent
import android.util.Log
import com.tencent.connect.UnionInfo
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject
import top.cyvatia.weather.WeatherApplication
import top.prinetec.base.component.BaseBottomSheetFragment
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil

class LoginFragment : BaseBottomSheetFragment() {

    /**
     * Set only by initQQ; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tencent: Tencent

    fun initQQ() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", WeatherApplication.instance)
    }

    val callback: IUiListener = object : IUiListener {
        override fun onError(error: UiError?) {
            Log.i("QQ res", "onError: " + CommonUtil.toJsonStr(error))
        }

        override fun onComplete(response: Any?) {
            // Responses that are not JSON are dropped without logging, so no token gets stored.
            if (response !is JSONObject) return
            Log.i("QQ res", "onComplete: $response")
            // org.json's getString throws JSONException if openid, access_token or expires_time is
            // missing, which ends the callback before the profile request.
            tencent.openId = response.getString("openid")
            tencent.setAccessToken(response.getString("access_token"), response.getString("expires_time"))
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the login result arrives.
            val info = UserInfo(requireContext(), tencent.qqToken)
            val unionInfo = UnionInfo(requireContext(), tencent.qqToken)

            info.getUserInfo(object : IUiListener {
                override fun onComplete(userInfo: Any?) {
                    println("-------用户信息----$userInfo")
                }

                override fun onCancel() {}
                override fun onError(error: UiError?) {}
                override fun onWarning(code: Int) {}
            })


        }

        override fun onCancel() {
            Log.i("QQ res", "onCancel ")
        }

        override fun onWarning(code: Int) {
            LogUtil.logW("QQ res", "login warning: $code")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.logW("QQ res", "rs $requestCode")
        // Every result is passed to the SDK with the shared callback, whatever its codes are.
        Tencent.onActivityResultData(requestCode, resultCode, data, callback)

        // Tencent SDK API request code and login result code
        if (requestCode == 10100) {
            if (resultCode == 11101) {
                Tencent.handleResultData(data, callback)
            }
        }
    }


}
