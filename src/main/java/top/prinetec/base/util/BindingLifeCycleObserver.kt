/*
 * Runs optional callbacks on a lifecycle's create and destroy events. On destroy it runs the
 * destroy callback, unregisters itself from the stored lifecycle and clears all references. Any
 * later destroy then does nothing.
 */
package top.prinetec.base.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class BindingLifeCycleObserver constructor(var lifecycle: Lifecycle?, var create: (() -> Unit)? = null, var destroy: (() -> Unit)? = null) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        create?.invoke()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        destroy?.invoke()

        lifecycle?.apply {
            removeObserver(this@BindingLifeCycleObserver)
            lifecycle = null
        }
        destroy = null
        create = null
    }
}
