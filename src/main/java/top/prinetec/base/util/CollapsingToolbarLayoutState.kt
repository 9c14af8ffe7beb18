package top.prinetec.base.util

/**
 * Private, so visible only within this file.
 */
private enum class CollapsingToolbarLayoutState {
    EXPANDED, COLLAPSED, INDETERMINATE
}
