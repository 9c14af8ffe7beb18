/*
 * Holds one search state: a status from the four companion codes, the matching locations, and a
 * hint.
 */
package top.cyvatia.weather.ui.position

import top.cyvatia.weather.data.wbs.res.SearchLocationItem

class SearchResModel {
    /**
     * Starts at DEFAULT, which the fragment renders as a blank description.
     */
    var status: Int = SEARCH_STATUS_DEFAULT
    var list: List<SearchLocationItem> = emptyList()
    var hint: String = ""

    companion object {
        const val SEARCH_STATUS_DEFAULT = 0
        const val SEARCH_STATUS_SEARCHING = 1
        const val SEARCH_STATUS_EMPTY_RES = 2
        const val SEARCH_STATUS_SUCCESS = 3
    }
}
