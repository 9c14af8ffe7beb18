package top.prinetec.base.util

/**
 * Internal, so ViewUtil.addStateListener in this module can track the app bar with it.
 */
internal enum class CollapsingToolbarLayoutState {
    EXPANDED, COLLAPSED, INDETERMINATE
}
