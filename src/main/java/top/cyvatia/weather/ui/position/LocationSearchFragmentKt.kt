/*
 * Declares a file-private log tag for the location search screen.
 */
package top.cyvatia.weather.ui.position

private const val TAG = "LocationSearchFragment"
