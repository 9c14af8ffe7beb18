/*
 * Receives images shared from other apps under an image/ MIME type, through ACTION_SEND with one
 * Uri or ACTION_SEND_MULTIPLE with a Uri list. Each case hands the data to handleSharedImage or
 * handleSharedImages in a lifecycleScope coroutine while a loading view is shown. A missing
 * intent, a non-image type, an absent stream or an empty list leaves ok false, and the error
 * view's retry then just closes the screen. A LoginStateMessage observer is registered in onCreate
 * and removed in onDestroy. Once jumped is true, the next onStart finishes the activity.
 */
package top.cyvatia.weather.gallery.post

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import account.LoginService
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import login.LoginChecker
import message.MessageObserver
import post.ContinuationRetryCallback
import post.LoginRetryCallback
import post.LoginStateMessage
import top.cyvatia.weather.R
import top.cyvatia.weather.data.wbs.res.isUserValid
import top.cyvatia.weather.databinding.ActivityPostShareReceiveBinding
import top.prinetec.base.component.BaseActivity
import top.prinetec.base.message.Notify
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil

/**
 * 接收分享至应用照片的Activity
 */
internal class PostShareReceiveActivity : BaseActivity() {

    private val tag = "PostShareReceiveActivity"
    lateinit var binding: ActivityPostShareReceiveBinding
    /**
     * Registered forever on the LoginStateMessage channel at the end of onCreate, so it must be
     * removed in onDestroy.
     */
    private val messageObserver = MessageObserver<LoginStateMessage>(this)
    /**
     * Checked in onStart; while false, returning to this screen keeps it open.
     */
    var jumped = false

    override fun getTAG() = tag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostShareReceiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loading.showLoading()

        // Sent before this screen's observer is registered.
        Notify.send(LoginStateMessage(false))

        var ok = false
        intent?.let {
            val type = it.type
            val action = it.action

            // The MIME type guards both branches; other actions with an image type fall through
            // and leave ok false.
            if (type?.startsWith("image/") == true) {
                if (action == Intent.ACTION_SEND) {
                    ok = true
                    it.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.apply {
                        lifecycleScope.launch {
                            handleSharedImage(this@apply)
                        }
                    } ?: run {
                        // A single share without EXTRA_STREAM counts as failure.
                        ok = false
                    }
                } else if (action == Intent.ACTION_SEND_MULTIPLE) {
                    ok = true
                    (it.getParcelableArrayListExtra<Uri?>(Intent.EXTRA_STREAM))?.apply {
                        if (isNotEmpty()) {
                            lifecycleScope.launch {
                                handleSharedImages(this@apply)
                            }
                        } else {
                            ok = false
                        }
                    } ?: run {
                        ok = false
                    }
                }
            }
        }

        // 处理失败
        if (!ok) {
            // Retry here does not reprocess the intent; it closes the activity.
            binding.loading.showError(
                ViewUtil.toResString(R.string.handle_share_pic_error),
                iconRes = R.drawable.ic_baseline_broken_image_24,
                showRetry = true
            )
            binding.loading.setRetryCallback {
                finish()
            }
        }
        Notify.of(LoginStateMessage::class.java).observeForever(messageObserver)
    }

    // 获取登录信息，失败时等待用户点击重试后重新获取
    private suspend fun checkLogin(): Boolean {
        var loginInfo = LoginService.getLoginInfo()
        // Loops until login info is valid, refetching with the true argument after each retry
        // instead of the first plain call.
        while (!loginInfo.isUserValid()) {
            val errorMsg = ViewUtil.toResString(R.string.error_network)
            // Suspends the loop until the continuation passed to ContinuationRetryCallback is
            // resumed, so no refetch happens before that.
            suspendCoroutine<Unit> { continuation ->
                binding.loading.showError(errorMsg, showRetry = true)
                binding.loading.setRetryCallback(ContinuationRetryCallback(continuation))
            }
            loginInfo = LoginService.getLoginInfo(true)
        }
        // Runs only after the user info is valid; a failed check shows the re-share prompt and
        // returns false.
        val passed = LoginChecker.check(this, supportFragmentManager)
        if (!passed) {
            binding.loading.showError(
                ViewUtil.toResString(R.string.please_re_share_after_login),
                showRetry = true
            )
            binding.loading.setRetryCallback(LoginRetryCallback(this))
        }
        return passed
    }

    // 已跳转则结束当前页面
    override fun onStart() {
        super.onStart()
        // When jumped is set, the activity is closed as soon as it becomes visible again.
        if (jumped) {
            LogUtil.logI(tag, "jumped so finish")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with observeForever in onCreate, since a forever observer is not removed with the
        // lifecycle.
        Notify.of(LoginStateMessage::class.java).removeForever(messageObserver)
    }
}
