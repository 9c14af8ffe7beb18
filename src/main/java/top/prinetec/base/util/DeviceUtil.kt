/*
 * Reads whether the device is interactive from PowerManager, and answers false when the power
 * service is not available as a PowerManager.
 */
package top.prinetec.base.util

import android.content.Context
import android.os.PowerManager

object DeviceUtil {

    /**
     * True while the device is interactive (screen on).
     */
    @JvmStatic
    fun isScreenOn(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return false
        return pm.isInteractive
    }
}
