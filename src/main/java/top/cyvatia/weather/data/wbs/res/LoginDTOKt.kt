/*
 * Reports whether a login response has a usable user; null gives false, and a user failing
 * isStatusOk is logged, then rejected.
 */
@file:JvmName("LoginDTOKt")

package top.cyvatia.weather.data.wbs.res

import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil

fun LoginDTO?.isUserValid(): Boolean {
    if (this?.user == null) {
        return false
    } else if (!user!!.isStatusOk) {
        LogUtil.logE("LoginDTO", "user is blocked ${CommonUtil.toJsonStr(this?.user)}")
        return false
    }
    return true
}
