/*
 * Error kinds, each carrying a string resource id for its message; all but PERMISSION_ERROR point
 * at the same network-error resource.
 */
package top.cyvatia.weather.data.error

import top.cyvatia.weather.R

enum class CommonError(val errorMsgRes : Int) {

    /**
     * 致命错误
     */
    FATAL_ERROR(R.string.error_network),

    /**
     * 定位异常
     */
    LOCATE_ERROR(R.string.error_network),

    /**
     * 网络异常
     */
    NETWORK_ERROR(R.string.error_network),

    /**
     * 权限异常
     */
    PERMISSION_ERROR(R.string.error_permission)
}
