/*
 * Lets a location display name and zone id be written into a Parcel as a string followed by a
 * long, and read back in that same order. A null name comes back as null.
 */
package top.cyvatia.weather.data.gallery

import android.os.Parcel
import android.os.Parcelable

data class LbsDisplayInfo(var displayName: String? = null, var zoneId: Long = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeLong(zoneId)
    }

    companion object CREATOR : Parcelable.Creator<LbsDisplayInfo> {
        override fun createFromParcel(parcel: Parcel): LbsDisplayInfo {
            // The reads must stay in write order, because the string comes before the long in the
            // parcel.
            return LbsDisplayInfo(
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LbsDisplayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
