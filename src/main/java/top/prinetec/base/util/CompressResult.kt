/*
 * Holds either a compressed file with its image info or a failure reason. success is judged only
 * by file being non-null.
 */
package top.prinetec.base.util

import android.graphics.Bitmap
import java.io.File

data class CompressResult(val file: File?, val exifInfo: ExifInfo?, val errorReason: String?) {
    val success: Boolean
        get() = file != null


    companion object {
        fun success(file: File, exifInfo: ExifInfo, bitmap: Bitmap?): CompressResult {
            exifInfo.apply {
                // Integer division gives whole kilobytes, so a 1500-byte file records 1. Width and
                // height change only when a bitmap is given.
                size = file.length() / 1024
                if (bitmap != null) {
                    width = bitmap.width
                    height = bitmap.height
                }
            }
            return CompressResult(file, exifInfo, null)
        }

        fun failed(errorReason: String): CompressResult {
            return CompressResult(null, null, errorReason)
        }
    }
}
