/*
 * Posts Runnables to the main thread or to one background HandlerThread, each through a Handler
 * made on first use. The background thread starts at the first background call and is never
 * stopped, so its tasks run one at a time in the order they fall due. The remove methods cancel
 * only pending posts of that same Runnable instance.
 */
package top.prinetec.base.message

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 * Runs tasks on the main thread or on one shared background thread, optionally after a delay.
 */
object TaskThread {

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val backgroundHandler: Handler by lazy {
        val thread = HandlerThread("task-thread")
        thread.start()
        Handler(thread.looper)
    }

    @JvmStatic
    @JvmOverloads
    fun postMain(delay: Long = 0L, task: Runnable) {
        mainHandler.postDelayed(task, delay)
    }

    @JvmStatic
    fun removeMain(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }

    @JvmStatic
    @JvmOverloads
    fun postBackground(delay: Long = 0L, task: Runnable) {
        backgroundHandler.postDelayed(task, delay)
    }

    @JvmStatic
    fun removeBackground(task: Runnable) {
        backgroundHandler.removeCallbacks(task)
    }
}
