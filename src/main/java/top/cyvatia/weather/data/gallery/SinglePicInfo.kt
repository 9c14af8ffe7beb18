/*
 * Lets a single picture URL be written into a Parcel as one string and read back. A null URL comes
 * back as null.
 */
package top.cyvatia.weather.data.gallery

import android.os.Parcel
import android.os.Parcelable

data class SinglePicInfo(var url: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<SinglePicInfo> {
        override fun createFromParcel(parcel: Parcel): SinglePicInfo {
            return SinglePicInfo(
                parcel.readString()
            )
        }

        /**
         * The array starts filled with nulls, which matches the nullable element type required by
         * Parcelable.Creator.
         */
        override fun newArray(size: Int): Array<SinglePicInfo?> {
            return arrayOfNulls(size)
        }
    }
}
