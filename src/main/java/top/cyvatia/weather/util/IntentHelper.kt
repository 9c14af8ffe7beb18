/*
 * Opens the system location-source settings screen from the given context.
 */
package top.cyvatia.weather.util

import android.content.Context
import android.content.Intent
import android.provider.Settings

object IntentHelper {
    fun gotoLocationSetting(context: Context) {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
