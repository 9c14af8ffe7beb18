/*
 * Runs cache work closures on a dedicated HandlerThread. queue stores a closure and posts
 * MSG_WORK, and processPendingWork is handed to the handler to drain a snapshot of the queue.
 * waitToFinish cancels that message, drains the work on the calling thread and then runs
 * registered finishers. lock guards both lists, while workLock serializes batches between threads.
 */
package top.prinetec.base.cache

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.os.SystemClock
import android.util.Log
import top.prinetec.base.util.LogUtil
import java.util.LinkedList

object CacheQueue {
    private val debug = false

    private val workQueue: LinkedList<() -> Unit>

    private val finishQueue: LinkedList<() -> Unit>

    private val handler: Handler by lazy {
        val handlerThread = HandlerThread("cache-work-looper", Process.THREAD_PRIORITY_FOREGROUND)
        handlerThread.start()
        QueuedWorkHandler(handlerThread.looper, ::processPendingWork)
    }

    @JvmOverloads
    fun queue(delay: Long = 0, work: () -> Unit) {
        synchronized(lock) {
            workQueue.add(work)
            handler.sendEmptyMessageDelayed(MSG_WORK, delay)
        }
    }

    private var waitNum: Int = 0

    private var waitTime: Int = 0

    // Runs all pending work and queued finishers on the calling thread
    fun waitToFinish() {
        val startTime = SystemClock.elapsedRealtime()
        val waited = synchronized(lock) {
            if (handler.hasMessages(MSG_WORK)) {
                handler.removeMessages(MSG_WORK)
                true
            } else false
        }

        // Takes workLock, so if the handler thread is mid-batch this blocks until that batch ends,
        // then runs whatever is still queued.
        processPendingWork()

        while (true) {
            // Each finisher is taken out under lock but run outside it, so other threads can keep
            // queueing meanwhile; a finisher runs at most once.
            val finisher = synchronized(lock) { finishQueue.poll() } ?: break
            finisher.invoke()
        }

        if (debug) synchronized(lock) {
            val duration = SystemClock.elapsedRealtime() - startTime
            if (duration > 0 || waited) {
                waitTime += duration.toInt()
                waitNum++
            }
            Log.d(TAG, "waitToFinish $waitNum times cost $waitTime ms ")
        }
    }

    fun addFinish(work: () -> Unit) {
        synchronized(lock) { finishQueue.add(work) }
    }

    fun removeFinish(work: () -> Unit) {
        // Removal matches the same function object that was passed to addFinish.
        synchronized(lock) { finishQueue.remove(work) }
    }

    internal fun processPendingWork() {
        val startTime = if (debug) SystemClock.elapsedRealtime() else 0L

        synchronized(workLock) {
            var work: LinkedList<() -> Unit>
            synchronized(lock) {
                // Snapshot and clear under lock so closures run without holding it; work queued
                // during the batch waits for the next drain.
                work = workQueue.clone() as LinkedList<() -> Unit>
                workQueue.clear()
            }
            if (work.size > 0) {
                for (w in work) {
                    w.invoke()
                    // Each closure is followed by a 10 ms pause, so five items take at least 50
                    // ms, paid by the caller when invoked from waitToFinish.
                    SystemClock.sleep(10)
                }
                if (debug) LogUtil.logV(
                    TAG,
                    "processing " + work.size + " items took " +
                        (SystemClock.elapsedRealtime() - startTime) + " ms"
                )
            }
        }
    }

    private val lock = Any()

    private val workLock = Any()

    private val delayTime = 10L

    init {
        workQueue = LinkedList()
        finishQueue = LinkedList()
    }
}

private const val MSG_WORK = 1

private const val TAG = "CacheQueue"
