/*
 * Holds a login response with a user, app update info and a now value.
 */
package top.cyvatia.weather.data.wbs.res

class LoginDTO(
    var user: UserDTO? = null,
    var update: AppUpdateInfo? = null,
    var now: Long? = null
)
