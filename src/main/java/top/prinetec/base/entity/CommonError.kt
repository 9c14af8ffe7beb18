/*
 * Error kinds, each tied to a string resource. FATAL_ERROR, LOCATE_ERROR and NETWORK_ERROR share
 * one message. errorMsg resolves the resource on every read.
 */
package top.prinetec.base.entity

import androidx.annotation.StringRes
import top.prinetec.base.R
import top.prinetec.base.util.ViewUtil

enum class CommonError(@StringRes val errorMsgRes: Int) {
    FATAL_ERROR(R.string.error_network),
    LOCATE_ERROR(R.string.error_network),
    NETWORK_ERROR(R.string.error_network),
    USER_ERROR(R.string.user_invalid),
    PERMISSION_ERROR(R.string.error_permission);

    val errorMsg: String get() = ViewUtil.toResString(this.errorMsgRes)
}
