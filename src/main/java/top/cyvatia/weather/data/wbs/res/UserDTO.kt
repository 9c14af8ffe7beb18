package top.cyvatia.weather.data.wbs.res

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用户信息响应数据类
 *
 * <p>
 * * 使用 @Parcelize 注解自动生成 Parcelable 实现
 */

@Parcelize
data class UserDTO(
    /**
     * 用户ID
     */
    var userId: Long? = 0,

    /**
     * 主用户ID
     */
    var mainUserId: Long? = 0,

    /**
     * 会话令牌
     */
    var session: String? = "",

    /**
     * 是否为新用户
     * true=是, false=否
     */
    var isNewUser: Boolean? = false,

    /**
     * 登录时间
     */
    var loginTime: Long? = 0,

    /**
     * 绑定类型
     */
    var bindType: Int? = null,

    /**
     * 用户信息对象
     */
    var userInfo: UserInfo? = null,

    /**
     * 用户状态
     */
    var status: Int? = null,
) : Parcelable

/**
 * 判断用户状态是否正常（未被拉黑）
 */
val UserDTO.isStatusOk: Boolean
    get() = status != StatusEnum.BLOCKED.value
