package top.cyvatia.weather.ui.widget.forecast

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import top.cyvatia.weather.R

/**
 * The configuration screen for the [SmartForecastWeatherWidget] AppWidget.
 */
class SmartWeatherWidgetConfigureActivity : Activity() {

    /**
     * Stays INVALID until onCreate reads the id from the launching intent.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * Assigned in onCreate after setContentView. Reading it earlier throws.
     */
    private lateinit var appWidgetText: EditText
    private val onClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {

            // Make sure we pass back the original appWidgetId
            val resultValue = Intent().apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            // RESULT_OK with the widget id tells the host to keep the placed widget.
            setResult(RESULT_OK, resultValue)
            finish()
        }
    }

    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED)

        setContentView(R.layout.widget_configure_weather_forecast)
        appWidgetText = findViewById(R.id.appwidget_text)
        // Views can only be looked up after setContentView has inflated the layout.
        findViewById<View>(R.id.add_button).setOnClickListener(onClickListener)

        // Find the widget id from the intent.
        intent.extras?.let {
            // A missing extra falls back to INVALID_APPWIDGET_ID, which triggers the finish below.
            appWidgetId = it.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        // Without a valid id there is nothing to configure. The earlier CANCELED result stays in
        // place.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
        }

    }
}
