/*
 * Keeps one shared LiveData per message class. Each channel is created on first lookup, so senders
 * and MsgChannel observers of a type reach the same object. send sets the value and must run on
 * the main thread. sendInAnyThread posts the value when called from other threads.
 */
package top.prinetec.base.message

import android.os.Looper
import androidx.lifecycle.MutableLiveData

object Notify {
    private val map = mutableMapOf<Class<out MsgType>, NotifyLiveData<out MsgType>>()

    fun <T : MsgType> of(type: Class<T>): MsgChannel<T> = MsgChannel(type)

    fun <T : MsgType> send(msg: T) {
        getChannel(msg.javaClass).value = msg
    }

    fun <T : MsgType> sendInAnyThread(msg: T) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            send(msg)
        } else {
            getChannel(msg.javaClass).postValue(msg)
        }
    }

    @Synchronized
    fun <T : MsgType> getChannel(clazz: Class<T>): MutableLiveData<T> {
        var channel = map[clazz]
        if (channel == null) {
            channel = NotifyLiveData(clazz)
            map[clazz] = channel
        }
        return channel as MutableLiveData<T>
    }

    @Synchronized
    internal fun <T : MsgType> clearChannel(data: NotifyLiveData<T>) {
        val iterator = map.iterator()
        while (iterator.hasNext()) {
            // Matches by identity of the LiveData, so every key mapped to this channel is dropped.
            if (iterator.next().value == data) {
                iterator.remove()
            }
        }
    }
}
