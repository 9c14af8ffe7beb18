/*
 * Turns the notification enums into platform objects: a minimum-priority, auto-cancelling
 * notification and a minimum-importance channel without badges. Both take their texts through
 * toResString and their color from colorPrimary. They share the channel id, so the channel must be
 * registered before its notification is posted.
 */
package top.cyvatia.weather.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import top.cyvatia.weather.R
import top.prinetec.base.util.toResString

fun getLocationNotification(
    context: Context,
    notificationEnum: NotificationEnum
): Notification {
    // setProgress(0, 0, true) draws an indeterminate bar; once indeterminate is set, max and
    // progress are ignored.
    return NotificationCompat.Builder(
        context, notificationEnum.channel.channelId,
    )
        .setSmallIcon(notificationEnum.iconRes)
        .setContentTitle(notificationEnum.titleRes.toResString())
        .setContentText(notificationEnum.contentRes.toResString())
        .setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
        // 通知栏目中优先级别最低，优先显示高优先级
        .setPriority(NotificationCompat.PRIORITY_MIN)
        .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        .setAutoCancel(true)
        .setProgress(0, 0, true)
        .build()
}

fun getLocationNotificationChannel(
    context: Context,
    notificationChannelEnum: NotificationChannelEnum
): NotificationChannel {
    val channel = NotificationChannel(
        notificationChannelEnum.channelId,
        notificationChannelEnum.channelNameRes.toResString(),
        NotificationManager.IMPORTANCE_MIN,
    )
    channel.setShowBadge(false)
    channel.lightColor = ContextCompat.getColor(context, R.color.colorPrimary)
    return channel
}
