package top.cyvatia.weather.ui.widget.forecast

import top.cyvatia.weather.ui.widget.WidgetConfig

/**
 * 预报天气组件的配置
 */
class SmartForecastWidgetConfig : WidgetConfig() {

}
