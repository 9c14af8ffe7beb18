/*
 * Subtype of BizException; only forwards its error code to the base.
 */
package top.cyvatia.weather.data.error

class DataException(errCode:String) : BizException(errCode)
