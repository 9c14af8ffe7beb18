/*
 * Open unchecked exception keeping an error code that subclasses can read and change.
 */
package top.cyvatia.weather.data.error

open class BizException(protected var errCode:String) : RuntimeException()
