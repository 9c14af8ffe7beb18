package top.cyvatia.weather.data.wbs.res

/**
 * app版本
 */

data class AppUpdateInfo(
    var updateLevel: Int =  0,
    var currentVersion: String? = null,
    var latestVersion: String? = null,
    var updateJumpUrl: String? = null,
    var intro: String? = null
)
