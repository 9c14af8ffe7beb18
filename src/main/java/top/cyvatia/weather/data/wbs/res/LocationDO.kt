/*
 * Carries one location answer from the server and can travel in a Parcel. writeToParcel and
 * readFromParcel walk the same twelve fields in one fixed order, so adding, removing or reordering
 * a field means changing both methods together. Every field is nullable, and both methods keep a
 * null as null.
 */
package top.cyvatia.weather.data.wbs.res

import android.os.Parcel
import android.os.Parcelable

/**
 * 位置信息，服务器返回的定位/地名结果
 */
open class LocationDO : Parcelable {
    /** 定位类型，见 LocationTypeEnum，0 为无效 */
    var type: Int? = LocationTypeEnum.LOCATION_TYPE_INVALID.value
    /** 纬度 */
    var latitude: String? = null
    /** 经度 */
    var longitude: String? = null
    /** 行政区划代码 */
    var adCode: Int? = null
    /** 时区偏移（秒），-1 为无效 */
    var tzShift: Int? = null
    var ip: String? = null
    var country: String? = null
    var province: String? = null
    var china: Boolean? = null
    var chinaMainland: Boolean? = null
    /** 城市名称 */
    var coarseDesc: String? = null
    /** 详细地址 */
    var fineDesc: String? = null

    /**
     * Nullable Int and Boolean values go through writeValue, which writes a type tag before the
     * value so null can be told apart from 0 or false; writeString handles null strings itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(type)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeValue(adCode)
        parcel.writeValue(tzShift)
        parcel.writeString(ip)
        parcel.writeString(country)
        parcel.writeString(province)
        parcel.writeValue(china)
        parcel.writeValue(chinaMainland)
        parcel.writeString(coarseDesc)
        parcel.writeString(fineDesc)
    }

    /**
     * Reads back, in the same order, what writeToParcel wrote.
     */
    protected fun readFromParcel(parcel: Parcel) {
        // readValue returns Any?, and the cast to Int? works because writeValue tagged the value
        // as an Integer or as null.
        type = parcel.readValue(Int::class.java.classLoader) as Int?
        latitude = parcel.readString()
        longitude = parcel.readString()
        adCode = parcel.readValue(Int::class.java.classLoader) as Int?
        tzShift = parcel.readValue(Int::class.java.classLoader) as Int?
        ip = parcel.readString()
        country = parcel.readString()
        province = parcel.readString()
        china = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        chinaMainland = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        coarseDesc = parcel.readString()
        fineDesc = parcel.readString()
    }

    override fun describeContents(): Int = 0
}
