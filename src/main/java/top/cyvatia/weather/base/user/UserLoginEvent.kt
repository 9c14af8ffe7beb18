/*
 * Login outcome message; a null user means the login failed.
 */
package top.cyvatia.weather.base.user

import top.cyvatia.weather.data.wbs.res.UserDTO
import top.prinetec.base.message.MsgType

class UserLoginEvent(val user: UserDTO?) : MsgType {
    val success: Boolean
        get() = user != null
}
