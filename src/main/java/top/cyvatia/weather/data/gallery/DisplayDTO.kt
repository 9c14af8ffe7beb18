/*
 * Mutable display holder whose parcel code @Parcelize generates, so LbsDisplayInfo and
 * SinglePicInfo must themselves be Parcelable; all fields default.
 */
package top.cyvatia.weather.data.gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayDTO(
    var title: String? = null,
    var subTitle: String? = null,
    var timeInsteadOfSubTitle: Boolean? = null,
    var warningInfo: String? = null,
    var picRatio: Float = .0f,
    var loc: LbsDisplayInfo? = null,
    var pics: List<SinglePicInfo>? = null
) : Parcelable
