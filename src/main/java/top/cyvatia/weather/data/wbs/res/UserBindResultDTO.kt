/*
 * Pairs the bound user, null by default, with needFillInfo, which defaults to false.
 */
package top.cyvatia.weather.data.wbs.res

data class UserBindResultDTO(var user: UserDTO? = null, var needFillInfo: Boolean = false)
