/*
 * Prepares a picked image for upload and loads images into views through Glide. compressImage
 * copies the Uri's content into a cache file, checks size and aspect ratio after EXIF rotation,
 * then either returns that copy or re-encodes a scaled, rotated bitmap as WebP. Both paths name
 * their files through getImageCacheFileDir. The loadImg overloads and loadRoundImg hand a url,
 * file, Uri, bitmap or resource to Glide or the view. The suspend loaders fetch a full-size
 * Drawable or Bitmap on the IO dispatcher and return null on any failure.
 */
package top.prinetec.base.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target

import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * desc: 图片相关工具类
 */

private const val DEFAULT_CONVERT_LENGTH = 2 * 1024 * 1024L
/**
 * Upper limit on the re-encoded WebP file; a larger output is rejected as "图片过大" rather than
 * returned.
 */
private const val MAX_FILE_LENGTH = 8 * 1024 * 1024L
/**
 * At or under this size (2 MiB) the copied original is returned unchanged; above it the image is
 * re-encoded as WebP.
 */
private const val MIN_CONVERT_LENGTH = 2 * 1024 * 1024L
private const val MAX_WIDTH = 3000
/**
 * Width/height limits after rotation: 9/16 = 0.5625 up to 11/4.5 ≈ 2.44; a 1080×1920 portrait
 * gives exactly 0.5625 and passes, because only a strictly smaller ratio fails.
 */
private const val MAX_RATIO = 11.0 / 4.5
private const val MIN_RATIO = 9.0 / 16
private const val HOST_CDN = "cdn.app-images.example"
private const val TAG = "ImageUtil"

/**
 * 单张图片压缩
 * receiver: 图片 uri
 * @param maxWidth: 最大宽度
 */
suspend fun Uri.compressImage(
    maxWidth: Int = MAX_WIDTH
): CompressResult {
    // Captured here because inside withContext `this` refers to the coroutine scope, not the Uri.
    val uri = this
    // 调换线程到 IO 线程
    return withContext(Dispatchers.IO) {

        // Kept outside try so finally can delete it; stays null if copying fails before
        // assignment.
        var sourceFile: File? = null
        // 只有做了 webp 转换才删除复制的源文件
        var needDelete = false
        //复制图片到私有存储空间
        try {
            val contentResolver = applicationContext.contentResolver
            val mimeTypeMap = MimeTypeMap.getSingleton()
            val ext = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri))

            // An unknown MIME type yields a null extension, and the resulting exception is caught
            // below and reported as "图片异常".
            val destFile = getImageCacheFileDir(ext!!)
            //图片资源
            val inputStream = contentResolver.openInputStream(uri)
            //保存文件
            inputStream!!.use { input ->
                sourceFile = destFile
                input.copyStreamTo(sourceFile!!)
            }

            // 第一次读bitmap 获取高和宽
            val options = BitmapFactory.Options()
            // With bounds-only decoding, decodeFile returns no bitmap and only fills
            // outWidth/outHeight.
            options.inJustDecodeBounds = true

            //获取图片的高、宽
            var bitmap: Bitmap? = BitmapFactory.decodeFile(sourceFile!!.absolutePath, options)
            val width = options.outWidth
            val height = options.outHeight
            // Zero dimensions mean the file could not be decoded as an image.
            if (height == 0 || width == 0 || sourceFile!!.length() <= 0) {
                return@withContext CompressResult.failed("图片异常")
            }

            // The EXIF degree decides which stored side is the displayed width; at 90 or 270 the
            // sides swap.
            val picExif = getPicExif(sourceFile!!, options)
            val exactWidth =
                if (picExif.degree == 90 || picExif.degree == 270) height else width
            val exactHeight =
                if (picExif.degree == 90 || picExif.degree == 270) width else height

            val ratio = exactWidth.toDouble() / exactHeight.toDouble()
            if (ratio < MIN_RATIO) {
                return@withContext CompressResult.failed("图片宽高比最小为 9/16")
            }
            if (ratio > MAX_RATIO) {
                return@withContext CompressResult.failed("图片宽高比最大为 21/9")
            }

            //第二次读bitmap 取色
            options.inJustDecodeBounds = false

            //解码完整图片
            bitmap = BitmapFactory.decodeFile(sourceFile!!.absolutePath, options)
            picExif.paletteColor = parsePaletteColor(bitmap!!)
            // On this path the result carries no bitmap, and width/height are the
            // orientation-corrected sizes.
            if (sourceFile!!.length() <= MIN_CONVERT_LENGTH) {
                picExif.width = exactWidth
                picExif.height = exactHeight
                CompressResult.success(sourceFile!!, picExif, null)
            } else {

                // webp 转换
                needDelete = true

                val matrix = Matrix()
                // 宽度如果大于限制则压缩成限制的大小
                val compress =
                    when {
                        // For rotated images the stored height becomes the displayed width, so
                        // that side is compared with maxWidth. Example: stored 6000×4000 at 90°:
                        // 4000 > 3000 gives scale 0.75, the bitmap becomes 4500×3000, and after
                        // rotation it is 3000×4500.
                        exactWidth > maxWidth && picExif.degree != 90 && picExif.degree != 270 -> {
                            val compressRatio = maxWidth / exactWidth.toFloat()
                            matrix.postScale(compressRatio, compressRatio)
                            true
                        }
                        height > maxWidth && (picExif.degree == 90 || picExif.degree == 270) -> {
                            val compressRatio = maxWidth / height.toFloat()
                            matrix.postScale(compressRatio, compressRatio)
                            true
                        }
                        else -> false
                    }

                matrix.postRotate(picExif.degree.toFloat())
                // A new bitmap is created only when rotation or scaling applies; otherwise the
                // decoded bitmap is encoded as is.
                if (picExif.degree.moreThan(0) || compress) {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                }

                // Starts at count 3, so WebP names are suffixed _3 or higher.
                val outFile = getImageCacheFileDir("webp", count = 3)
                FileOutputStream(outFile).use { fos ->

                    val quality = 75
                    // WEBP_LOSSY exists from API 30; older versions use the plain WEBP format at
                    // the same quality.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        bitmap!!.compress(Bitmap.CompressFormat.WEBP_LOSSY, quality, fos)
                    } else {
                        bitmap!!.compress(Bitmap.CompressFormat.WEBP, quality, fos)
                    }
                    fos.flush()
                }

                when {
                    outFile.length() <= 0 -> CompressResult.failed("图片异常")
                    outFile.length() > MAX_FILE_LENGTH -> CompressResult.failed("图片过大")
                    else -> CompressResult.success(outFile, picExif, bitmap)
                }
            }

        } catch (e: Throwable) {
            TAG.logE("compressImage failed", e)
            CompressResult.failed("图片异常")
        } finally {
            // Only the re-encode path deletes the copied source; the small-file path returns that
            // copy as the result.
            if (needDelete) {
                sourceFile?.safeDelete()
            }
        }
    }
}

private fun getImageCacheFileDir(type: String, count: Int = 1): File {
    val dir = File(applicationContext.cacheDir.absolutePath, "post_img").ensureDir()
    // A name already taken (another image in the same minute and millisecond) is not reused:
    // the next count is tried until a new file is created.
    var n = count
    var file = File(dir, getImgFileName(type, n))
    // createNewFile returns false when the name exists, so this loop also creates the empty file
    // that is returned.
    while (!file.createNewFile()) file = File(dir, getImgFileName(type, ++n))
    return file
}

/**
 * Names look like yyMMdd_HHmm_SSS_<count>.<type>, from the current time in the default locale.
 */
private fun getImgFileName(type: String, count: Int = 1) =
    SimpleDateFormat(
        "yyMMdd_HHmm_SSS",
        Locale.getDefault()
    ).format(Date()) + "_" + count + "." + type

/*********************   图片加载，使用 Glide  */

fun ImageView.loadImg(@DrawableRes res: Int?) {
    // A null resource clears any image already shown.
    if (res == null) {
        setImageDrawable(null)
    } else {
        setImageResource(res)
    }

}

fun ImageView.loadImgOrGone(url: String?) {
    val hasImg = !url.isNullOrBlank()
    visibility = hasImg.toVisibility()
    // Still called when url is blank, so Glide receives the empty or null value.
    loadImg(url)
}

/**
 * 加载图片
 * @param url：资源 Url
 * @param crossFade：是否开启渐变动画
 * @param blur：是否需要加上模糊
 */
fun ImageView.loadImg(
    url: String?,
    crossFade: Boolean = false,
    blur: Boolean = false
) {

    if (this.context == null) {
        return
    }
    var loadImgUrl = url

    // 自动加上模糊参数
    if (blur && url != null) {
        // The url is parsed only when blur is requested; the blur style is appended only for hosts
        // containing HOST_CDN, and other hosts load unblurred.
        if (URL(url).host?.contains(HOST_CDN) == true) {
            loadImgUrl = "$loadImgUrl?x-oss-process=style/webp_blur"
        } else {
            TAG.logE("loadImg only cdn url can blur $url")
        }
    }

    var request = Glide.with(this).load(loadImgUrl)
    if (crossFade) {
        // Cross-fade lasts 800 ms.
        request = request.transition(DrawableTransitionOptions.withCrossFade(800))
    }
    request.into(this)
}

fun loadImg(iv: ImageView, url: String?) = iv.loadImg(url)

/**
 * 加载图片
 * @param url：资源 Url
 * @param tint：着色颜色
 */
suspend fun loadRawImgDrawable(
    context: Context,
    url: String?,
    @ColorInt
    tint: Int? = null
): Drawable? {
    // 调换线程到 IO 线程
    return withContext(Dispatchers.IO) {
        try {
            // submit(...).get() blocks until loading finishes, which is why this runs on the IO
            // dispatcher; any load failure is caught and turns into null.
            val drawable = Glide.with(context).load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
            if (drawable != null) {
                if (tint != null) {
                    // The tint is applied to the drawable that is returned to the caller.
                    DrawableCompat.setTint(drawable,tint)
                }
                drawable
            } else {
                null
            }
        } catch (exp: Exception) {
            TAG.logE("loadImg exp", exp)
            null
        }
    }
}

/**
 * 加载图片
 * @param url：资源 Url
 */
suspend fun loadRawImgBitmap(
    context: Context,
    url: String?
): Bitmap? {
    // 调换线程到 IO 线程
    return withContext(Dispatchers.IO) {
        try {
            // Loads at original size as a Bitmap; like the Drawable variant, it blocks on IO and
            // returns null on any exception.
            val bitmap = Glide.with(context).asBitmap().load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
            if (bitmap != null) {
                bitmap
            } else {
                null
            }
        } catch (exp: Exception) {
            TAG.logE("loadImg exp", exp)
            null
        }
    }
}


/**
 * 直接加载本地文件
 * @param file：文件
 */
fun ImageView.loadImg(file: File?) {
    if (this.context == null || file == null) {
        return
    }
    Glide.with(this).load(file).into(this)
}

/**
 * 加载图片
 * @param uri：资源 Uri
 */
fun ImageView.loadImg(uri: Uri?) {
    if (this.context == null || uri == null) {
        return
    }
    Glide.with(this).load(uri).into(this)
}

/**
 * 加载图片
 * @param bitmap：Bitmap
 */
fun ImageView.loadImg(bitmap: Bitmap?) {
    if (this.context == null || bitmap == null) {
        return
    }
    Glide.with(this).load(bitmap).into(this)
}

/**
 * 加载圆形图片
 * @param url：资源 Url
 */
fun loadRoundImg(iv: ImageView, url:String?) {
    if (iv.context == null) {
        return
    }
    // circleCrop crops the image into a circle before it is shown.
    Glide.with(iv).load(url).circleCrop().into(iv)
}
