/*
 * onCreate passes straight to Activity.onCreate, and the stored click listener ends the screen
 * through finish; the fields hold a text input and the widget id.
 */
package top.cyvatia.weather.ui.widget.glance

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.view.View
import android.widget.EditText

/**
 * The configuration screen for the GlanceWideWidget AppWidget.
 */
class GlanceWideWidgetConfigureActivity : Activity() {
    private var appWidgetText: EditText? = null
    /**
     * Starts as INVALID_APPWIDGET_ID, the AppWidgetManager sentinel for no widget.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private val onClickListener = View.OnClickListener {
        finish()
    }

    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
    }
}
