/*
 * Account-binding and profile request; every field has a default, and bindType 0 matches
 * UserBindTypeEnum.NONE, so callers set only what they send.
 */
package top.cyvatia.weather.data.wbs.req

data class UserBindInfoReq(
    var email: String? = null,
    var verifyCode: String? = null,     //验证码
    var bindType: Int = 0,      //绑定类型
    var nick: String? = null,           //用户昵称
    var avatar: String? = null,         //用户头像
    var intro: String? = null,          //用户介绍
    var supervise: Boolean = true,
) : WbsRequest()
