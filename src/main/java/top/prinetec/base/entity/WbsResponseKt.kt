/*
 * Helpers that judge a WbsResponse and pick a message to show for it.
 */
@file:JvmName("WbsResponseKt")

package top.prinetec.base.entity

import top.prinetec.base.R
import top.prinetec.base.util.ViewUtil

/**
 * A success carrying null data still counts as invalid.
 */
fun <T> WbsResponse<T>.isValid() = this.success && (this.data != null)
fun <T> WbsResponse<T>.isNetworkError() = !this.success && this.errorCode == CommonError.NETWORK_ERROR.name
fun <T> WbsResponse<T>.genErrorInfo(): String =
    this.errorMsg.let {
        // A null, empty or blank message falls back to the generic load_error string.
        if (it.isNullOrBlank()) {
            ViewUtil.toResString(R.string.load_error)
        } else it
    }
