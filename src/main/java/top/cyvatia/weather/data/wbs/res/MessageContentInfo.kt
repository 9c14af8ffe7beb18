/*
 * Holds a message's displayable text, icon strings and picture, and implements Parcelable by hand
 * so instances can travel in a Parcel. writeToParcel and createFromParcel must keep the same field
 * order.
 */
package top.cyvatia.weather.data.wbs.res

import android.os.Parcel
import android.os.Parcelable

data class MessageContentInfo(
    var icons: MutableList<String>? = null,
    var title: String? = null,
    /**
     * 评论内容
     */
    var content: String? = null,
    /**
     * 评论所引用的原文内容
     */
    var referContent: String? = null,
    /**
     * 评论附带的图片
     */
    var pic: String? = null,
    ) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes fields in constructor order; a null list or string is written as a null marker that
     * the read side turns back into null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(this.icons)
        out.writeString(this.title)
        out.writeString(this.content)
        out.writeString(this.referContent)
        out.writeString(this.pic)
    }

    companion object CREATOR : Parcelable.Creator<MessageContentInfo> {
        /**
         * Reads back in exactly the order writeToParcel wrote; reordering either side shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): MessageContentInfo {
            return MessageContentInfo(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageContentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
