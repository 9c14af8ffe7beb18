/*
 * Publishes the application object through a static lateinit field set in onCreate; reading it
 * before then throws.
 */
package top.cyvatia.weather

import top.prinetec.base.component.BaseApplication

private const val TAG = "WeatherApplication"

class WeatherApplication : BaseApplication() {

    companion object {
        lateinit var instance: WeatherApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
