package top.cyvatia.weather.ui.weather

private const val ARG_LOCATION_SEARCH = "ARG_LOCATION_SEARCH"
/**
 * Private top-level, so it does not clash with WeatherViewModel's own TAG.
 */
private const val TAG = "WeatherPreviewFragment"
