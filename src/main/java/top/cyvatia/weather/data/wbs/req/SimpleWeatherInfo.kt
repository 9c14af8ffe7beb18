/*
 * Weather summary made of a sky condition code, a temperature and display text. It is parcelable,
 * and it serialises to JSON without skyconDesc.
 */
package top.cyvatia.weather.data.wbs.req

import android.os.Parcel
import android.os.Parcelable

import com.alibaba.fastjson.annotation.JSONField

import top.cyvatia.weather.R
import top.prinetec.base.util.ViewUtil

data class SimpleWeatherInfo(
    var skycon: String,
    var tem: Int,
    //实际展示的Skycon，未序列化
    @JSONField(serialize = false) var skyconDesc: String,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fills post_show_weather with skyconDesc first and the temperature as text second.
     */
    fun genShowWeather() = ViewUtil.toResString(R.string.post_show_weather, skyconDesc, tem.toString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(skycon)
        dest.writeInt(tem)
        dest.writeString(skyconDesc)
    }

    companion object CREATOR : Parcelable.Creator<SimpleWeatherInfo> {
        /**
         * Fields are read in write order, and the !! makes a null string from the parcel throw.
         */
        override fun createFromParcel(parcel: Parcel): SimpleWeatherInfo {
            return SimpleWeatherInfo(
                skycon = parcel.readString()!!,
                tem = parcel.readInt(),
                skyconDesc = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SimpleWeatherInfo>(size)
    }
}
