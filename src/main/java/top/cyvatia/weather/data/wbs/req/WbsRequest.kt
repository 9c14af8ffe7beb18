/*
 * Base for request bodies: scene and timezone shift are fixed at construction, while session,
 * language, source and version are recomputed on every read.
 */
package top.cyvatia.weather.data.wbs.req

import top.cyvatia.weather.base.user.UserManager
import top.prinetec.base.util.LocaleUtil

open class WbsRequest(
    var scene: String = WbsScene.UNKNOWN.name,//请求场景（如主界面刷新）
    var tzShift: Int = LocaleUtil.getTimezoneShift(),      // 时区挪移
) {

    val session: String?
    get() = UserManager.getSession()

    val lang: String
    get() = LocaleUtil.getCurrentLanguage()

    /**
     * Stores the enum name, the same string form as the UNKNOWN default.
     */
    fun scene(scene: WbsScene) {
        this.scene = scene.name
    }

    val source: String
    // 渠道号
    get() = "201"

    val version: String
    // 版本号
    get() = "2.7.5"
}
