/*
 * Drives a retry countdown on a CountDownOwner. The owner is disabled and shows the seconds left
 * on each tick; at the end its original text comes back and it is enabled again. The owner is held
 * only weakly. When the lifecycle is destroyed, a running countdown is saved to the cache under a
 * key built from the tag. resumeState later restarts it with whatever time remains.
 */
package top.prinetec.base.util

import android.os.CountDownTimer

import androidx.lifecycle.LifecycleOwner

import top.prinetec.base.R
import top.prinetec.base.cache.CacheClient

import java.lang.ref.WeakReference

/**
 * 用于验证码的倒计时UI
 */
class VerifyCodeTimer(
    lifecycleOwner: LifecycleOwner,
    owner: CountDownOwner,
    tag: String,
    private val duration: Long = 60 * 1000L, // ms
) {

    private val cacheKey = "VerifyCodeTimer_$tag"

    private var ownerRef: WeakReference<CountDownOwner> = WeakReference(owner)

    /**
     * Whole seconds left as of the latest tick.
     */
    private var left = 0L

    /**
     * Server-clock time when the countdown began; 0 when idle.
     */
    private var startTime = 0L

    /**
     * Length of the running countdown (ms), which is what the cache must keep.
     */
    private var countMillis = 0L

    private var timer: CountDownTimer? = null

    private var originText: CharSequence? = null

    init {
        lifecycleOwner.lifecycle.observeWhenDestroyed {
            stopCountDown(save = true)
        }
    }

    private val cache: VerifyCodeCache?
        get() = CacheClient.INSTANCE.get(key = cacheKey, clazz = VerifyCodeCache::class.java)

    val counting: Boolean
        get() = timer != null && left > 0 && startTime > 0L

    fun resumeState() {
        cache?.let {
            // A countdown saved at 100000 for 60 s and resumed at 130000 leaves 30000 ms. Stored
            // seconds are truncated, so up to 999 ms can be lost.
            val left = it.startTime + (it.durationSec * 1000) - ServerClock.currentTimeInMills()
            LogUtil.logD("VerifyCodeTimer", "resumeState $left")
            // Less than 3 s remaining is not resumed, and startCountDown refuses 3 s or less
            // anyway.
            if (left >= 3000L) {
                startCountDown(left)
            }
        }
    }

    fun startCountDown(millis: Long = duration) {
        // Stopping first restores the original text, so originText never captures the countdown
        // text. save=false keeps the cache intact.
        stopCountDown(save = false)
        if (millis <= 3000L) {
            return
        }
        val owner = ownerRef.get() ?: return
        LogUtil.logD("VerifyCodeTimer", "startCountDown $millis")
        // update ui
        startTime = ServerClock.currentTimeInMills()
        countMillis = millis
        originText = owner.text
        owner.enable = false
        // ticks
        timer = object : CountDownTimer(millis, 1000L) {
            // Only a countdown that runs to its end clears the cache; stopping with save=false
            // leaves it as it was.
            override fun onFinish() {
                ownerRef.get()?.text = originText
                ownerRef.get()?.enable = true
                timer = null
                startTime = 0L
                left = 0L
                CacheClient.INSTANCE.remove(key = cacheKey)
            }

            override fun onTick(millisUntilFinished: Long) {
                left = millisUntilFinished / 1000
                val msgText = ViewUtil.toResString(R.string.retry_in, left.toString())
                ownerRef.get()?.text = msgText
            }
        }.also { it.start() }
    }

    fun stopCountDown(save: Boolean) {
        if (timer != null) {
            timer?.cancel()
            ownerRef.get()?.text = originText
            ownerRef.get()?.enable = true
            // Only a started countdown is saved, and it stores the length measured from its own
            // start, so a resumed countdown saves its shortened span.
            if (startTime > 0 && save) {
                LogUtil.logD("VerifyCodeTimer", "stopCountDown save")
                // the cache keeps the running countdown's length in seconds
                val cache = VerifyCodeCache(startTime, countMillis / 1000)
                CacheClient.INSTANCE.put(cacheKey, cache)
            }
        }
        timer = null
        left = 0L
        startTime = 0L
    }

}
