/*
 * Holds a search description and its list of location items, both null until set.
 */
package top.cyvatia.weather.data.wbs.res

class SearchLocationDTO {
    var desc: String? = null
    var results: List<SearchLocationItem>? = null
}
