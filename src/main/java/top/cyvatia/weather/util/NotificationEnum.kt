/*
 * Describes each notification: a numeric id, its channel, title and body string resources and a
 * small icon drawable, which NotificationUtil reads to build the notification.
 */
package top.cyvatia.weather.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import top.cyvatia.weather.R

enum class NotificationEnum(
    val id: Int,
    val channel: NotificationChannelEnum,
    @StringRes val titleRes: Int,
    @StringRes val contentRes: Int,
    @DrawableRes val iconRes: Int
) {
    /**
     * Keep the ids distinct, since posting with an id already shown replaces that notification.
     */
    LOCATION(100, NotificationChannelEnum.LocationChannel, R.string.app_name, R.string.action_location_desc, R.drawable.ic_location_on_black_24dp),
    SYNC(110, NotificationChannelEnum.SyncChannel, R.string.app_name, R.string.action_sync_desc, R.drawable.ic_refresh_gray_24dp),
}
