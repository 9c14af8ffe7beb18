/*
 * Lets a post's like and comment counts and its permission flags be written into a Parcel and
 * rebuilt from it. Each nullable count is preceded by a presence marker. The five Boolean flags
 * are each written as 0 or 1, and createFromParcel reads everything back in the same order.
 */
package top.cyvatia.weather.data.gallery

import android.os.Parcel
import android.os.Parcelable

data class InteractInfo(
    var likeCnt: Int? = 0,
    var commentCnt: Int? = 0,
    var hasLiked: Boolean = false,
    var canReport: Boolean = false,
    var canDel: Boolean = false,
    var canDislike: Boolean = false,
    var canAdminBlock: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // With likeCnt = 5 the parcel receives 1 then 5. With null it receives only 0, and the
        // reader then skips the value read.
        if (likeCnt != null) {
            dest.writeInt(1)
            dest.writeInt(likeCnt!!)
        }else {
            dest.writeInt(0)
        }
        if (commentCnt != null) {
            dest.writeInt(1)
            dest.writeInt(commentCnt!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (hasLiked) 1 else 0)
        dest.writeInt(if (canReport) 1 else 0)
        dest.writeInt(if (canDel) 1 else 0)
        dest.writeInt(if (canDislike) 1 else 0)
        dest.writeInt(if (canAdminBlock) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InteractInfo> {
        override fun createFromParcel(parcel: Parcel): InteractInfo {
            // Positional arguments follow the write order: the two marker/count pairs come first,
            // then hasLiked, canReport, canDel, canDislike and canAdminBlock.
            return InteractInfo(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InteractInfo?> {
            return arrayOfNulls(size)
        }
    }
}
