package top.prinetec.base.message

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class MsgChannel<T : MsgType> constructor(private val clazz: Class<T>) {
    /**
     * Resolved lazily, so the shared LiveData for this type is fetched or created on first use.
     */
    private val data by lazy { Notify.getChannel(clazz) }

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
