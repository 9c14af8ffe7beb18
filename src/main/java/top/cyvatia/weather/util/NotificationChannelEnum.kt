/*
 * Lists notification channels, each pairing the channel id string passed to
 * NotificationCompat.Builder and NotificationChannel with a string resource for its visible name.
 */
package top.cyvatia.weather.util

import androidx.annotation.StringRes
import top.cyvatia.weather.R

enum class NotificationChannelEnum(
    val channelId: String,
    @StringRes val channelNameRes: Int
) {
    LocationChannel("location", R.string.action_location),
    SyncChannel("sync", R.string.action_sync),
    ForecastChannel("forecast", R.string.action_forecast),
    WeatherAlertsChannel("weatherAlerts", R.string.action_alert)
}
