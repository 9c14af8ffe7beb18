/*
 * Holds a post's zone, text, location, weather, images and id, and flattens it into a Parcel and
 * back. writeToParcel and PostSaveCreator.createFromParcel must handle fields in the same order:
 * zone, content, then a 0/1 presence flag before each of location, weather and the image list, and
 * id last. Nested objects go through their own writeToParcel and CREATOR, so any change to a
 * field's layout must be made on both sides at once.
 */
package top.cyvatia.weather.gallery.post

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import post.PostImage
import top.cyvatia.weather.data.wbs.req.SimpleWeatherInfo
import top.cyvatia.weather.data.wbs.res.ShowLocationInfo

@Keep
data class PostSaveEntity(
    var zone: Long = 0L,
    var content: String? = null,
    var location: ShowLocationInfo? = null,
    var weather: SimpleWeatherInfo? = null,
    var image: List<PostImage>? = null,
    var id: String,
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(zone)
        out.writeString(content)
        // Writes 0 for null and 1 for present; the reader checks this flag before calling
        // ShowLocationInfo.CREATOR, so the flag and the object must stay together.
        if (location == null) out.writeInt(0) else {
            out.writeInt(1)
            location!!.writeToParcel(out, flags)
        }
        if (weather == null) out.writeInt(0) else {
            out.writeInt(1)
            weather!!.writeToParcel(out, flags)
        }
        if (image == null) out.writeInt(0) else {
            out.writeInt(1)
            // The size is written before the elements so the reader knows how many PostImage
            // records follow; for example, 3 images give flag 1, then 3, then three image records.
            out.writeInt(image!!.size)
            for (postImage in image!!) {
                postImage.writeToParcel(out, flags)
            }
        }
        // The id is non-null by type, so the reader's non-null assertion matches what was written
        // here.
        out.writeString(id)
    }

    companion object {

        /**
         * Reads the values back in exactly the order writeToParcel wrote them; reading them in a
         * different order would shift every later field.
         */
        private class PostSaveCreator : Parcelable.Creator<PostSaveEntity> {
            override fun createFromParcel(parcel: Parcel): PostSaveEntity {
                return PostSaveEntity(
                    zone = parcel.readLong(),
                    content = parcel.readString(),
                    location =
                    if (parcel.readInt() == 0) null else ShowLocationInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    weather =
                    if (parcel.readInt() == 0) null else SimpleWeatherInfo.CREATOR.createFromParcel(
                        parcel
                    ),
                    image = if (parcel.readInt() == 0) null else {
                        // The size is used both to presize the list and to bound the loop; a count
                        // of 0 yields an empty list rather than null.
                        val imageCount = parcel.readInt()
                        val imageList = ArrayList<PostImage>(imageCount)
                        for (i in 0 until imageCount) {
                            val image = PostImage.CREATOR.createFromParcel(parcel)
                            imageList.add(image)
                        }
                        imageList
                    },
                    id = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PostSaveEntity?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        val CREATOR: Parcelable.Creator<PostSaveEntity> = PostSaveCreator()
    }
}
