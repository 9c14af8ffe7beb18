package top.prinetec.base.util

/**
 * Shooting information of a picture, as read by getPicExif. width and height are the displayed
 * size in px, size is in KB, degree is the rotation (0, 90, 180 or 270).
 */
open class ExifInfo(
    var width: Int = 0,
    var height: Int = 0,
    var size: Long = 0L,
    var shotTime: Long? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var shotBrand: String? = null,
    var degree: Int = 0,
    var shotModel: String? = null,
    var exposureTime: String? = null,
    var fNumber: String? = null,
    var flash: Int? = null,
    var focalLength35: Int? = null,
    var iso: Int? = null,
    var exposureBias: Float? = null,
    var meteringMode: Int? = null,
    var orientation: String? = null,
    var colorSpace: String? = null,
    var wideGamut: Boolean = false,
    var paletteColor: String? = null,
)
