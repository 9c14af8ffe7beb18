package top.prinetec.base.message

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class MsgChannel<T : MsgType> constructor(private val clazz: Class<T>) {
    /**
     * Fetched (or created) on each use, so after Notify drops the channel with its last observer
     * this object reaches the current shared LiveData for this type.
     */
    private val data get() = Notify.getChannel(clazz)

    fun observe(lo: LifecycleOwner, observer: Observer<T>) {
        data.observe(lo, observer)
    }

    fun observeForever(observer: Observer<T>) {
        data.observeForever(observer)
    }

    /**
     * Removing the last observer drops the channel from Notify.
     */
    fun removeForever(observer: Observer<T>) {
        data.removeObserver(observer)
    }
}
