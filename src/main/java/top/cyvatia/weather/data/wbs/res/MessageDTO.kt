/*
 * Describes one message, with sender and content nested as optional Parcelable objects, and
 * flattens it to and from a Parcel. writeToParcel emits fields in constructor order and puts a
 * presence flag before each nullable nested object. createFromParcel consumes the same sequence to
 * rebuild the object, so the two methods must change together.
 */
package top.cyvatia.weather.data.wbs.res

import android.os.Parcel
import android.os.Parcelable

data class MessageDTO(
    var id: Long = 0,
    /**
     * 消息业务类型
     */
    var bizType: Int = 0,
    /**
     * 消息对应业务主键
     */
    var bizId: String? = null,
    /**
     * 消息发送时间
     */
    var sendTime: Long = 0,
    /**
     * 阅读状态
     */
    var readStatus: Int = 0,
    /**
     * 消息 id
     */
    var msgId: String? = null,
    /**
     * 发送者
     */
    var sender: Long = 0,
    /**
     * 发送者信息
     */
    var senderInfo: UserInfo? = null,
    /**
     * 消息内容
     */
    var contentInfo: MessageContentInfo? = null,
    /**
     * 父评论 ID
     */
    var parentCommentId: String? = null,
    /**
     * 评论文章 ID
     */
    var postId: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(this.id)
        out.writeInt(this.bizType)
        out.writeString(this.bizId)
        out.writeLong(this.sendTime)
        out.writeInt(this.readStatus)
        out.writeString(this.msgId)
        out.writeLong(this.sender)
        // A 0 int marks a null senderInfo, and a 1 is followed by the UserInfo's own fields, so
        // the reader knows whether to call UserInfo.CREATOR.
        senderInfo.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // Same presence flag for contentInfo: null writes just 0, while a value writes 1 and then
        // its icons, title, content, referContent and pic.
        contentInfo.let {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(this.parentCommentId)
        out.writeString(this.postId)
    }

    companion object CREATOR : Parcelable.Creator<MessageDTO> {
        override fun createFromParcel(parcel: Parcel): MessageDTO {
            // Argument order must match the write order. Each takeIf reads the flag int first, and
            // only when it is nonzero parses the nested object.
            return MessageDTO(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.takeIf { it.readInt() != 0 }?.let { UserInfo.CREATOR.createFromParcel(it) },
                parcel.takeIf { it.readInt() != 0 }
                    ?.let { MessageContentInfo.CREATOR.createFromParcel(it) },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageDTO?> {
            return arrayOfNulls(size)
        }
    }
}
