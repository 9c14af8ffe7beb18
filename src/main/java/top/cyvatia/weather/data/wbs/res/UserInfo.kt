/*
 * Holds a user's id, nickname, avatar and intro, which writeToParcel sends in the order that
 * createFromParcel passes them back to the constructor.
 */
package top.cyvatia.weather.data.wbs.res

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户公开信息（昵称、头像、简介）
 */
data class UserInfo(
    var mainUserId: Long? = null,
    var nick: String? = null,
    var avatar: String? = null,
    var intro: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order must match CREATOR.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null mainUserId as null, and readValue gives it back as Long?.
        dest.writeValue(mainUserId)
        dest.writeString(nick)
        dest.writeString(avatar)
        dest.writeString(intro)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field through which Parcel
     * rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
