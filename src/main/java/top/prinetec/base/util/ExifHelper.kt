/*
 * Reads EXIF metadata from an image file into an ExifInfo, turning raw attribute strings into
 * typed values, and picks a dominant color from a bitmap. getPicExif is the entry point and uses
 * the private helpers to parse the capture time, map rotation, format exposure time and name the
 * color space. Any exception while reading returns an empty ExifInfo instead of propagating.
 */
package top.prinetec.base.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.exifinterface.media.ExifInterface
import androidx.palette.graphics.Palette
import java.io.File
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "ExifHelper"

private const val SRGB = "sRGB"

fun getPicExif(file: File, option: BitmapFactory.Options): ExifInfo {
    return try {
        val ei = ExifInterface(file)
        val info = ExifInfo()
        // Capture time in epoch milliseconds, or null when the tag is missing, has no nonzero
        // digit or fails to parse.
        info.shotTime = ei.externalGetDateTime()
        // latLong is null without GPS tags; getOrNull also guards against an array shorter than
        // two.
        with(ei.latLong) {
            info.latitude = this?.getOrNull(0)?.let { LocaleUtil.scaleCoordinate(it) }
            info.longitude = this?.getOrNull(1)?.let { LocaleUtil.scaleCoordinate(it) }
        }
        // Blank make or model strings become null so callers only see meaningful values.
        info.shotBrand = ei.getAttribute(ExifInterface.TAG_MAKE)?.ifBlank { null }
        info.shotModel = ei.getAttribute(ExifInterface.TAG_MODEL)?.ifBlank { null }
        ei.getAttribute(ExifInterface.TAG_EXPOSURE_TIME)?.let {
            // Only positive values are formatted, so a zero or unparsable exposure time leaves the
            // field unset.
            it.toDoubleOrNull()?.takeIf { it > 0 }?.run { info.exposureTime = formatExposureTime(this) }
        }
        info.fNumber = ei.getAttribute(ExifInterface.TAG_F_NUMBER)?.takeIf { !it.isBlank() }?.trim()
        info.flash = ei.getAttribute(ExifInterface.TAG_FLASH)?.toIntOrNull()
        // The 35mm focal length may be stored as a decimal string; it is truncated to an Int, and
        // zero counts as unknown.
        info.focalLength35 = ei.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM)
            ?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 }
        info.iso = ei.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY)?.toIntOrNull()
        info.exposureBias = ei.getAttribute(ExifInterface.TAG_EXPOSURE_BIAS_VALUE)?.toFloatOrNull()
        info.meteringMode = ei.getAttribute(ExifInterface.TAG_METERING_MODE)?.toIntOrNull()
        ei.getAttribute(ExifInterface.TAG_ORIENTATION)?.also { orientation ->
            //记录orientation
            info.orientation = orientation
            // Only the three pure rotations map to degrees; mirrored or transposed orientations
            // give 0, though the raw value is still kept.
            info.degree = when (orientation.toIntOrNull()) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // outColorSpace is filled in by a BitmapFactory decode, so the options should come
            // from decoding this file; below API 26 sRGB is assumed.
            info.colorSpace = option.outColorSpace.parseCSName()
            info.wideGamut = option.outColorSpace?.isWideGamut ?: false
        } else {
            info.colorSpace = SRGB
            info.wideGamut = false
        }
        info
    } catch (e: Exception) {
        LogUtil.logE(TAG, "fetch pic exif failed", e)
        ExifInfo()
    }
}

/**
 * 提取图片色值，在IO线程中执行
 */
suspend fun parsePaletteColor(bitmap: Bitmap): String? {
    return withContext(Dispatchers.IO) {
        val palette = Palette.from(bitmap).generate()
        // Palette returns the default 0 when it finds no vibrant swatch, and that case maps to
        // null.
        val result = palette.getVibrantColor(0)
        if (result == 0) null else ViewUtil.toHexColor(result)
    }
}

@RequiresApi(Build.VERSION_CODES.O)
private fun ColorSpace?.parseCSName(): String {
    // Null and sRGB color spaces both report the same constant, so callers compare against one
    // name.
    if (this == null) return SRGB
    if (this.isSrgb) return SRGB
    return this.name
}

private fun ExifInterface.externalGetDateTime(): Long? {
    return parseDateTime(getAttribute(ExifInterface.TAG_DATETIME), getAttribute("SubSecTime"))
}

private fun parseDateTime(dateTimeString: String?, subSecs: String?): Long? {
    // Rejects strings with no digit from 1 to 9, such as an all-zero placeholder date.
    val datePattern = Pattern.compile(".*[1-9].*")
    return if (dateTimeString == null || !datePattern.matcher(dateTimeString).matches()) {
        null
    } else {
        val parsePosition = ParsePosition(0)
        // Parsed in the device time zone; parse with a ParsePosition returns null instead of
        // throwing on malformed text.
        val defaultFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault())
        try {
            defaultFormat.parse(dateTimeString, parsePosition)?.let {
                var time = it.time
                // Subsecond time is optional. Just use it if it exists, otherwise ignore it.
                subSecs?.let {
                    var subMilli = it.toLongOrNull()
                    if (subMilli != null) {
                        // Shrinks the fractional digits into milliseconds, e.g. "123456" becomes
                        // 12345, then 1234, then 123, which is added to the time.
                        while (subMilli > 1000) {
                            subMilli /= 10
                        }
                        time += subMilli
                    }
                }
                //解析日期成功
                time
            }
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

private fun formatExposureTime(value: Double): String {
    // Sub-second values become 1/N rounded to nearest: 0.004 gives 1/0.004 + 0.5 = 250.5, shown as
    // "1/250".
    return if (value < 1) {
        val up = 1
        val down = (1 / value + 0.5f).toInt()
        String.format(Locale.getDefault(), "%d/%d", up, down)
    } else {
        // Longer exposures show whole seconds with a double tick plus a 1/N remainder, e.g. 2.5
        // gives "2'' 1/2"; remainders under 1e-4 are dropped.
        val up = value.toInt()
        val down = value - up
        val speed = String.format(Locale.getDefault(), "%d''", up)
        if (down > 1e-4f) {
            val downUp = 1
            val downDown = (1 / down + 0.5f).toInt()
            return speed + String.format(Locale.getDefault(), " %d/%d", downUp, downDown)
        } else {
            speed
        }
    }
}
