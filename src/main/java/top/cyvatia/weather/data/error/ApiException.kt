/*
 * Exception type that only passes its error code to BizException.
 */
package top.cyvatia.weather.data.error

class ApiException(errCode: String): BizException(errCode)
