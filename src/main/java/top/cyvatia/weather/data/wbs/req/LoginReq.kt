/*
 * Login request body: device identifiers, optional device details and a location-sync time.
 */
package top.cyvatia.weather.data.wbs.req

data class LoginReq(
    var deviceId: String,
    var androidId: String?,
    var deviceInfo: DeviceInfo?,
    var locationSyncTime: Long?
): WbsRequest()
