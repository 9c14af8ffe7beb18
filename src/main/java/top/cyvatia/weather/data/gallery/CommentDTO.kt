/*
 * Holds one comment, possibly with nested replies, and moves it across Android Parcels by hand.
 * writeToParcel emits the fields in a fixed order and writes an int flag of 0 or 1 before each
 * nullable nested object or list. CREATOR reads them back in exactly that order, so a field added
 * on one side must go in at the same position on the other. Nested replies go through the same
 * CREATOR, so a reply tree is rebuilt depth-first. isRequestingLike is not in the constructor and
 * is not parcelled, so it is false again after a round trip.
 */
package top.cyvatia.weather.data.gallery

import android.os.Parcel
import android.os.Parcelable
import top.cyvatia.weather.data.wbs.res.UserInfo

data class CommentDTO(
    var id: Long = 0,
    var commentId: String? = null,
    var userInfo: UserInfo? = null,
    var content: String? = null,

    /**data to display*/
    var displayInfo: CommentDisplayInfo? = null,

    var level: Int = 0,
    var commentTime: Long = 0,

    /**for sub comments*/
    var replyToCommentId: String? = null,
    /**for sub comments*/
    var replyToUserId: Long = 0,
    /**for sub comments*/
    var replyToUserName: String? = null,

    var subCommentCnt: Int = 0,
    var liked: Boolean = false,
    var likeCnt: Int = 0,

    var subComments: List<CommentDTO>? = null,

    var canReport: Boolean = false,
    var canDel: Boolean = false,
    var canAdminBlock: Boolean = false,
) : Parcelable {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode, copy and toString
     * ignore it.
     */
    var isRequestingLike: Boolean = false

    /**
     * Clears isRequestingLike on this instance and returns the same instance, so the call can be
     * chained.
     */
    fun reset(): CommentDTO {
        isRequestingLike = false;
        return this
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(commentId)
        // Presence flag: 0 means null and nothing follows, and 1 means the nested object's fields
        // follow. createFromParcel checks the same int before it reads.
        if (userInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userInfo!!.writeToParcel(dest, flags)
        }
        dest.writeString(content)
        if (displayInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1)
            displayInfo!!.writeToParcel(dest, flags)
        }
        dest.writeInt(level)
        dest.writeLong(commentTime)
        dest.writeString(replyToCommentId)
        dest.writeLong(replyToUserId)
        dest.writeString(replyToUserName)
        dest.writeInt(subCommentCnt)
        // Booleans are written as 1 or 0 ints, and the reader treats any non-zero value as true.
        dest.writeInt(if (liked) 1 else 0)
        dest.writeInt(likeCnt)
        // A non-null list writes two ints before its items: the flag 1, then the count. For
        // example, two replies write 1, 2, then each reply in full. An empty list writes 1, 0, so
        // it comes back as an empty list, not null.
        if (subComments == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(subComments!!.size)
            subComments!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (canReport) 1 else 0)
        dest.writeInt(if (canDel) 1 else 0)
        dest.writeInt(if (canAdminBlock) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentDTO> =
            object : Parcelable.Creator<CommentDTO> {
                override fun createFromParcel(source: Parcel): CommentDTO {
                    // Kotlin evaluates arguments left to right, which keeps each read aligned with
                    // its matching write. Reordering them would shift every later field.
                    return CommentDTO(
                        source.readLong(),
                        source.readString(),
                        if (source.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(source),
                        source.readString(),
                        if (source.readInt() == 0) null else CommentDisplayInfo.CREATOR.createFromParcel(
                            source
                        ),
                        source.readInt(),
                        source.readLong(),
                        source.readString(), source.readLong(), source.readString(),
                        source.readInt(), source.readInt() != 0, source.readInt(),
                        if (source.readInt() == 0) null else {
                            // The count is read only after a non-zero presence flag. It sizes the
                            // ArrayList and sets how many recursive reads follow.
                            val size = source.readInt()
                            ArrayList<CommentDTO>(size).apply {
                                repeat(size) {
                                    add(CREATOR.createFromParcel(source))
                                }
                            }
                        },
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<CommentDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
