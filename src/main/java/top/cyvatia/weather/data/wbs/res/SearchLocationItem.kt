/*
 * Extends LocationDO with three search strings and its own parcel layout. writeToParcel writes a
 * non-zero marker, then the base fields, then searchRes, searchHint and searchName.
 * createFromParcel reads them back in that same order, so the two must change together.
 */
package top.cyvatia.weather.data.wbs.res

import android.os.Parcel
import android.os.Parcelable
import kotlin.random.Random

open class SearchLocationItem : LocationDO() {
    var searchRes: String? = null
    var searchHint: String? = null
    var searchName: String? = null

    /**
     * Draws random ids from 100001 to 999998, since the upper bound is exclusive, until one is not
     * in existKeys. The item itself is left unchanged. If every id in that range is taken, the
     * loop does not return.
     */
    fun ensureLocationId(existKeys: Set<Int>): Int {
        var id: Int
        do {
            id = Random.nextInt(100001, 999999)
        } while (existKeys.contains(id))
        return id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Non-null marker, checked by createFromParcel
        parcel.writeInt(1)
        super.writeToParcel(parcel, flags)
        parcel.writeString(searchRes)
        parcel.writeString(searchHint)
        parcel.writeString(searchName)
    }

    companion object CREATOR : Parcelable.Creator<SearchLocationItem> {
        override fun createFromParcel(parcel: Parcel): SearchLocationItem? {
            // A zero marker reads back as null; any other value gives the item that was written.
            return if (parcel.readInt() != 0) {
                SearchLocationItem().apply {
                    // The inherited readFromParcel must read exactly what super.writeToParcel
                    // wrote, or the three strings below are read from the wrong place.
                    readFromParcel(parcel)
                    searchRes = parcel.readString()
                    searchHint = parcel.readString()
                    searchName = parcel.readString()
                }
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<SearchLocationItem?> {
            return arrayOfNulls(size)
        }
    }
}
