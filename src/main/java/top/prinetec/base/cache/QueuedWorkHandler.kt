/*
 * Handler on the given looper that calls processWork for messages whose what is 1 and ignores all
 * others.
 */
package top.prinetec.base.cache

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class QueuedWorkHandler(looper: Looper, val processWork: () -> Unit) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> processWork()
        }
    }
}
