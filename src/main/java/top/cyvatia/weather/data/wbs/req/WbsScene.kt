package top.cyvatia.weather.data.wbs.req

/**
 * Requests store the constant's name, so renaming a constant changes the scene string.
 */
enum class WbsScene {
    UNKNOWN,                //未知
    HOME_AUTO_REFRESH,      //主屏幕自动刷新
    MANUAL_REFRESH,         //手动刷新。如下拉刷新
    WIDGET_AUTO_REFRESH,    //小部件自动刷新（定时或自动）
    PUSH_AUTO_REFRESH,       //推送
    SEARCH_RESULT,           //搜索
    AIR_CONDITION,
}
