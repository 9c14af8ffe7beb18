/*
 * Adds a BindingLifeCycleObserver to the lifecycle, passing the callback as its create or destroy
 * argument.
 */
package top.prinetec.base.util

import androidx.lifecycle.Lifecycle

fun Lifecycle.observeWhenCreated(create: () -> Unit) {
    addObserver(BindingLifeCycleObserver(this, create))
}

fun Lifecycle.observeWhenDestroyed(destroy: () -> Unit) {
    addObserver(BindingLifeCycleObserver(this, destroy = destroy))
}
