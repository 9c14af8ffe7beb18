/*
 * Runs cache work in order on one foreground-priority HandlerThread. queue appends a lambda to
 * workQueue and posts MSG_WORK, and the handler then takes the whole queue and runs each item,
 * pausing 10 ms between items. waitToFinish lets a caller drop pending messages, run the queued
 * work on its own thread and then drain finishQueue. lock guards both queues and message posting,
 * while workLock keeps two drains from overlapping.
 */
package top.cyvatia.weather.base.cache

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import android.os.SystemClock
import android.util.Log
import java.util.LinkedList
import top.cyvatia.weather.base.util.LogUtil

private const val MSG_WORK = 1
private const val TAG = "CacheQueue"

/**
 * 缓存任务处理队列
 */
object CacheQueue {
    private val debug = false
    private var waitNums = 0
    private var waitTime = 0

    private val lock = Any()
    private val workLock = Any()
    private val workQueue = LinkedList<() -> Unit>()
    private val finishQueue = LinkedList<() -> Unit>()
    private const val delayTime = 10L

    /**
     * Created on first use, so the thread starts only when work is first queued or waitToFinish
     * runs.
     */
    private val handler: Handler by lazy {
        val thread = HandlerThread("cache-work-looper", Process.THREAD_PRIORITY_FOREGROUND)
        thread.start()
        QueuedWorkHandler(thread.looper, ::processPendingWork)
    }

    internal fun processPendingWork() {
        val now = if (debug) SystemClock.elapsedRealtime() else 0L
        synchronized(workLock) {
            val works = synchronized(lock) {
                // Copies and clears under lock so new work can be queued while this batch runs;
                // several posted messages share one drain, and later ones find the queue empty.
                LinkedList(workQueue).also { workQueue.clear() }
            }

            if (works.size > 0) {
                for (work in works) {
                    work()
                    SystemClock.sleep(delayTime)
                }
                if (debug) LogUtil.logV(
                    TAG,
                    ("processing " + works.size + " items took " + (SystemClock.elapsedRealtime() - now) + " ms")
                )
            }
        }
    }

    fun waitToFinish() {
        val startTime = SystemClock.elapsedRealtime()
        val hadMessages = synchronized(lock) {
            if (handler.hasMessages(MSG_WORK)) {
                // Pending messages are removed because this thread drains the queue itself just
                // below.
                handler.removeMessages(MSG_WORK)
                true
            } else false
        }
        processPendingWork()
        // 执行未完成的任务
        var work: (() -> Unit)?
        do {
            // Each finish task is removed as it is taken, so it runs once and the loop ends when
            // finishQueue is empty.
            work = synchronized(lock) { finishQueue.poll() }

        } while (work != null && work() != null)

        if (debug) synchronized(lock) {
            val cost = SystemClock.elapsedRealtime() - startTime

            if (cost > 0 || hadMessages) {
                waitTime += cost.toInt()
                waitNums += 1
            }

            Log.d(TAG, "waitToFinish $waitNums times cost $waitTime ms ")
        }
    }

    fun addFinish(work: () -> Unit) {
        synchronized(lock) {
            finishQueue.add(work)
        }
    }

    fun removeFinish(work: () -> Unit) {
        synchronized(lock) {
            finishQueue.remove(work)
        }
    }

    fun queue(work: () -> Unit) {
        queue(work, 0L)
    }

    fun queue(work: () -> Unit, delay: Long) {
        synchronized(lock) {
            workQueue.add(work)
            handler.sendEmptyMessageDelayed(MSG_WORK, delay)
        }
    }
}

/**
 * Forwards only MSG_WORK messages to the drain callback.
 */
private class QueuedWorkHandler(looper: Looper, val processWork: () -> Unit) :
    Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == MSG_WORK) processWork()
    }
}
