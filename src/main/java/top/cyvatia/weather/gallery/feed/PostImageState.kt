/*
 * Mutable holder for one picked image's state, its file, EXIF data, error reason and picture URL.
 */
package top.cyvatia.weather.gallery.feed

import java.io.File
import top.prinetec.base.util.ExifInfo

data class PostImageState(
    var state: ImageStateEnum,
    var file: File? = null,
    var exif: ExifInfo? = null,
    var errorReason: String? = null,
    var picUrl: String? = null,
)
