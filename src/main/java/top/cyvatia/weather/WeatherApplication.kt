package top.cyvatia.weather

/**
 * Private log tag; const makes it a compile-time constant.
 */
private const val TAG = "WeatherApplication"
