/*
 * Immutable pair of an unread message count, which may be null, and an update time.
 */
package top.cyvatia.weather.gallery.message

import androidx.annotation.Keep

@Keep
data class MessageCountHolder(val unreadCnt: Int?, val updateTime: Long)
