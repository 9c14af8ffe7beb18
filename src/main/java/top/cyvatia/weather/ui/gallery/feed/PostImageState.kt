/*
 * Holds the mutable state of one image being prepared for posting: its stage, compressed file,
 * EXIF data, error text and picUrl.
 */
package top.cyvatia.weather.ui.gallery.feed

import top.prinetec.base.util.ExifInfo
import java.io.File

data class PostImageState(
    var state: ImageStateEnum,
    var file: File? = null,
    var exif: ExifInfo? = null,
    var errorReason: String? = null,
    var picUrl: String? = null,

    )
