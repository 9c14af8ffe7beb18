/*
 * Base for home screen widgets that hand each system update to the widget's updater. onUpdate
 * holds the broadcast open with goAsync and runs updater.update with the application context on an
 * IO coroutine. It finishes the pending result in finally, so the result is released even when the
 * update throws. The ids given to onUpdate are not passed on.
 */
package top.cyvatia.weather.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 桌面小组件的基类：系统请求更新时，由该小组件的 [IWidgetProvider.updater] 完成渲染。
 */
abstract class BaseAppWidgetProvider : AppWidgetProvider(), IWidgetProvider {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The update suspends (cache, network, image loading), so the broadcast is kept alive
        // until it ends; goAsync gives null when onUpdate is not called from onReceive.
        val pending = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                updater.update(context.applicationContext, null)
            } finally {
                pending?.finish()
            }
        }
    }
}
