package top.cyvatia.weather.repository.third

/**
 * <pre>
 * desc     : 腾讯QQ登录 返回数据
 * </pre>
 *
 */

data class QQLoginRes(val success: Boolean, val errorReason: String)
