/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package top.cyvatia.weather.ui.widget.glance

class WideGlanceWidgetUpdater
