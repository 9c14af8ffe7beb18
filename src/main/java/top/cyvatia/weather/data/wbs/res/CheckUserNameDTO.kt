/*
 * Name-check result with an integer code, default zero, and optional error text.
 */
package top.cyvatia.weather.data.wbs.res

data class CheckUserNameDTO(
    var code: Int = 0,
    var errorMsg: String? = null,
)
