/*
 * Wraps a Notify channel so that each set value reaches observers registered through observe at
 * most once. Setting a value raises a pending flag, and the first wrapped observer that runs
 * clears it. When removing an observer leaves none, the channel drops its entry from Notify, and
 * the next lookup creates a new one.
 */
package top.prinetec.base.message

import androidx.annotation.NonNull
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import top.prinetec.base.util.LogUtil

class NotifyLiveData<T : MsgType>(private val clazz: Class<T>) : MutableLiveData<T>() {

    private val mPending: AtomicBoolean = AtomicBoolean(false)

    override fun removeObserver(@NonNull observer: Observer<in T>) {
        super.removeObserver(observer)
        if (!hasObservers()) {
            clearChannel()
        }
    }

    private fun clearChannel() {
        Notify.clearChannel(this)
    }

    override fun observe(@NonNull owner: LifecycleOwner, @NonNull observer: Observer<in T>) {
        if (hasActiveObservers()) {
            LogUtil.logW(
                "NotifyLiveData",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // With two active observers, only the first to run sees the flag and delivers; the second
        // skips the same value.
        super.observe(owner, Observer { value ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(value: T) {
        // The flag is raised before the value is stored, so the wrapped observer finds it set when
        // it is notified.
        mPending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T) {
        mPending.set(true)
        super.postValue(value)
    }
}
