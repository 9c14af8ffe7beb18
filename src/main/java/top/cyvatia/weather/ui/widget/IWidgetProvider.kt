package top.cyvatia.weather.ui.widget

/**
 * 桌面小组件的提供者。
 * */
interface IWidgetProvider {
    /**
     * 这是桌面小组件的唯一标识。
     * */
    val identity: String

    /**
     * 负责该小组件更新的 [WidgetUpdater]。
     * */
    val updater: WidgetUpdater<out WidgetConfig>
}
