@file:JvmName("BaseApplicationKt")

package top.prinetec.base.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// main scope for whole application life time
internal fun applicationMainScope(): CoroutineScope {
    // SupervisorJob stops one failing child from cancelling the others. Main.immediate runs at
    // once when already on the main thread.
    return CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}
