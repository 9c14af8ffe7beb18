/*
 * Describes the running device, with brand, model, SDK level and first ABI taken from Build by
 * default.
 */
package top.cyvatia.weather.data.wbs.req

import android.content.Context
import android.os.Build
import android.view.WindowManager

import kotlin.collections.getOrNull

data class DeviceInfo(
    var brand: String = Build.BRAND,
    var model: String = Build.MODEL,
    var sdkInt: Int = Build.VERSION.SDK_INT,
    var abi: String? = Build.SUPPORTED_ABIS.getOrNull(0), // maybe null
    var screen: String? = null // 720*1440
) {
    companion object {
        /**
         * Fills only screen, as width*height of the default display, e.g. 720*1440; the rest keep
         * their Build defaults.
         */
        fun genDeviceInfo(context: Context): DeviceInfo {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val width = wm.defaultDisplay.width
            val height = wm.defaultDisplay.height
            return DeviceInfo(screen = "$width*$height")
        }
    }
}
