/*
 * Another BizException subtype that adds nothing beyond forwarding the error code.
 */
package top.cyvatia.weather.data.error

class LocateException(errCode: String) : BizException(errCode)
