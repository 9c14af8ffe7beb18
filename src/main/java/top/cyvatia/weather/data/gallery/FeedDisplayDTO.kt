/*
 * Holds display data for one gallery feed item and flattens it into an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Each nullable nested value is preceded by an int flag: 0 means null, and 1 means present.
 */
package top.cyvatia.weather.data.gallery

import android.os.Parcel
import android.os.Parcelable

data class FeedDisplayDTO(
    var title: String? = null,
    var titleTail: String? = null,
    var subTitle: String? = null,
    var warningInfo: String? = null,
    var picCell: String? = null,
    var picRatio: Float = 0f,
    var loc: LbsDisplayInfo? = null,
    var pics: List<SinglePicInfo>? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(titleTail)
        dest.writeString(subTitle)
        dest.writeString(warningInfo)
        dest.writeString(picCell)
        dest.writeFloat(picRatio)
        // After a 1, the location writes its own fields inline, and createFromParcel reads them
        // back through LbsDisplayInfo.createFromParcel.
        loc.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        pics.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                // The count comes before the elements so the reader knows how many to read. An
                // empty list writes 1 then 0, so it comes back empty rather than null.
                dest.writeInt(it.size)
                it.forEach { info -> info.writeToParcel(dest, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FeedDisplayDTO> {
        override fun createFromParcel(parcel: Parcel): FeedDisplayDTO {
            // Kotlin evaluates named arguments in the order written here, so reordering these
            // lines would misread the parcel.
            return FeedDisplayDTO(
                title = parcel.readString(),
                titleTail = parcel.readString(),
                subTitle = parcel.readString(),
                warningInfo = parcel.readString(),
                picCell = parcel.readString(),
                picRatio = parcel.readFloat(),
                loc = if (parcel.readInt() == 0) null else LbsDisplayInfo.createFromParcel(parcel),
                pics = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<SinglePicInfo>(size)
                    repeat(size) {
                        list.add(SinglePicInfo.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FeedDisplayDTO>(size)
    }
}
