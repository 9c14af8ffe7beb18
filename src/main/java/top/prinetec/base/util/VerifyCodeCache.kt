/*
 * Holds a countdown's start time in milliseconds and its length in seconds.
 */
package top.prinetec.base.util

import androidx.annotation.Keep

@Keep
data class VerifyCodeCache(val startTime: Long, val durationSec: Long)
