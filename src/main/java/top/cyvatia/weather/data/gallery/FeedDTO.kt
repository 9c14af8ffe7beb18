/*
 * Lets a gallery feed post be written into an Android Parcel and rebuilt from it. writeToParcel
 * writes the fields in a fixed order. Before postTime and before each nested object it writes an
 * int marker: 1 when the value is present, 0 when it is absent. Nested objects then write
 * themselves with their own writeToParcel. CREATOR.createFromParcel reads the same sequence back,
 * so any added field must sit at the same position on both sides, or every later read shifts.
 */
package top.cyvatia.weather.data.gallery

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import top.cyvatia.weather.data.wbs.res.UserInfo

data class FeedDTO(
    var id: Long = 0,
    var postId: String? = null,
    var content: String? = null,
    var postTime: Long? = 0,
    var userInfo: UserInfo? = null,
    var interactInfo: InteractInfo? = null,
    var displayInfo: DisplayDTO? = null,
    var isRequestingLike: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(postId)
        dest.writeString(content)
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null
        // for writeLong.
        val postTime = this.postTime
        if (postTime != null) {
            dest.writeInt(1)
            dest.writeLong(postTime)
        } else {
            dest.writeInt(0)
        }
        val userInfo = this.userInfo
        if (userInfo != null) {
            dest.writeInt(1)
            userInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        val interactInfo = this.interactInfo
        if (interactInfo != null) {
            dest.writeInt(1)
            interactInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        val displayInfo = this.displayInfo
        if (displayInfo != null) {
            dest.writeInt(1)
            displayInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The Boolean is stored as an int, and any nonzero value reads back as true.
        dest.writeInt(if (isRequestingLike) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FeedDTO> {
        override fun createFromParcel(parcel: Parcel): FeedDTO {
            // Kotlin evaluates arguments left to right, which keeps these reads aligned with the
            // write order. For example, a null userInfo leaves only a 0 marker, so the next
            // readInt is already the interactInfo marker.
            return FeedDTO(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) UserInfo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) InteractInfo.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<DisplayDTO>().createFromParcel(parcel) else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FeedDTO?> {
            return arrayOfNulls(size)
        }
    }
}
