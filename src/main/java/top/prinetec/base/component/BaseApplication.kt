/*
 * Application base that publishes itself through application in onCreate and acts as a main-thread
 * supervisor coroutine scope.
 */
package top.prinetec.base.component

import android.app.Application
import kotlinx.coroutines.CoroutineScope

open class BaseApplication : Application(), CoroutineScope by applicationMainScope() {

    companion object{
        lateinit var application: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
