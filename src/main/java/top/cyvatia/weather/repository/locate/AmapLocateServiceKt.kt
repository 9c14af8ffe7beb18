package top.cyvatia.weather.repository.locate

/**
 * Internal, so any file in this package can log under this tag.
 */
internal const val TAG = "AmapLocateService"
