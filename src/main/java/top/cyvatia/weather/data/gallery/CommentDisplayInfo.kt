/*
 * Carries the text and flags used to show a comment, and parcels them as a flat sequence: four
 * strings, a boolean as an int, a string, then another boolean as an int. createFromParcel reads
 * in that same order. CommentDTO writes this object behind its own presence flag.
 */
package top.cyvatia.weather.data.gallery

import android.os.Parcel
import android.os.Parcelable

data class CommentDisplayInfo(
    var title: String? = null,
    var tagText: String? = null,
    var subTitle: String? = null,
    var titleTail: String? = null,

    var timeInsteadOfTitleTail: Boolean = true,

    var subCommentIntro: String? = null,

    /**reply format*/
    var displayReplyTo: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(tagText)
        dest.writeString(subTitle)
        dest.writeString(titleTail)
        // Written as 1 or 0 and read back as true for any non-zero value. Its default is true,
        // unlike displayReplyTo.
        dest.writeInt(if (timeInsteadOfTitleTail) 1 else 0)
        dest.writeString(subCommentIntro)
        dest.writeInt(if (displayReplyTo) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentDisplayInfo> =
            object : Parcelable.Creator<CommentDisplayInfo> {
                override fun createFromParcel(source: Parcel): CommentDisplayInfo {
                    // The read order must match writeToParcel field for field, because a Parcel
                    // carries no field names.
                    return CommentDisplayInfo(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readInt() != 0,
                        source.readString(),
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<CommentDisplayInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
