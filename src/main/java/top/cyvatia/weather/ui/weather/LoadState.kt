/*
 * Lists the load states a weather screen can report, including forced upgrade.
 */
package top.cyvatia.weather.ui.weather

enum class LoadState {
    LOADING,
    CHANGED,
    FAILED,
    MUST_UPGRADE,
    INIT
}
