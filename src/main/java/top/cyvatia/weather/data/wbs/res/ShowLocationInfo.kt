/*
 * Holds a location display level and three optional location strings, and makes them Parcelable so
 * they can be written to a Parcel and rebuilt from it.
 */
package top.cyvatia.weather.data.wbs.res

import android.os.Parcel
import android.os.Parcelable

data class ShowLocationInfo(
    var locationShowLevel: Int = 0,
    var showLocation: String? = null,
    var showLocationProvince: String? = null,
    var showLocationCity: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, since a Parcel is read back
     * in sequence; a new field needs a write here and a read there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(locationShowLevel)
        writeString(showLocation)
        writeString(showLocationProvince)
        writeString(showLocationCity)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowLocationInfo> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ShowLocationInfo(
                    locationShowLevel = readInt(),
                    showLocation = readString(),
                    showLocationProvince = readString(),
                    showLocationCity = readString()
                )
            }

            // Returns an array of the given size whose slots all start as null.
            override fun newArray(size: Int) = arrayOfNulls<ShowLocationInfo?>(size)
        }
    }
}
