/*
 * Uploads the images of a saved gallery post, then submits the post. The PostSaveEntity comes in
 * as a parcelable intent extra. Each image still lacking an uploadedPath is uploaded in turn on
 * the IO dispatcher, and the returned path is written back onto that image. A failed upload caches
 * the entity under the extra's key and stops before anything is posted. Otherwise a GalleryPostReq
 * is built from the entity and sent, and success fires GalleryPostedEvent with the entity id.
 */
package top.cyvatia.weather.service

import android.content.Intent

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import top.cyvatia.weather.data.wbs.req.GalleryPostReq
import top.cyvatia.weather.data.wbs.req.SinglePicReq
import top.cyvatia.weather.gallery.post.PostSaveEntity
import top.cyvatia.weather.repository.retrofit.WbsGalleryApiInstance
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.entity.genErrorInfo
import top.prinetec.base.entity.isValid
import top.prinetec.base.message.Notify
import top.prinetec.base.util.BeanUtil
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ServerClock
import top.prinetec.base.util.TimeUtil
import top.prinetec.base.util.showDebugToast
import top.prinetec.base.util.showShortToast

import user.UserUtil

import wbs.BaseWorkService
import wbs.GalleryPostedEvent
import wbs.WbsUtil

/**
 * 用于上传发送图片
 */
class GalleryPostService : BaseWorkService() {

    private val tag: String = "GalleryPostService"

    private val timeoutMillis = 60 * 1000L

    override suspend fun doWork(intent: Intent) {
        val entity = intent.getParcelableExtra<PostSaveEntity>(
            "POST_ENTITY"
        )
        if (entity == null) {
            LogUtil.logE(tag, "No save entity")
            return
        }
        // Images that already carry an uploadedPath are skipped, so only the missing ones are
        // uploaded; a null or empty list goes straight to building the request.
        entity.image?.takeUnless { it.isNullOrEmpty() }?.forEachIndexed { index, item ->
            if (item.uploadedPath.isNullOrBlank()) {
                // Any image without an uploadedPath must have a file, or the !! throws.
                val file = item.file!!
                val currentTime = Date(ServerClock.currentTimeInMills())
                val uuid = UserUtil.currentUser?.userId?.toString()
                    ?: "test_pics"
                // The hash must be at least 8 characters long, or substring throws.
                val mark = item.hash.substring(0, 8)
                // Takes the text after the last dot: "a.b.jpg" gives "jpg", while a name with no
                // dot gives the whole name.
                val extension = file.name.split(".").lastOrNull()
                // For user 42, hash "abcdef01..." and index 1 with "x.jpg", the file is
                // 42_abcdef01_1.jpg under a folder named by the formatted server time.
                val wbsPath =
                    "forum_post_tmp/" + TimeUtil.forumTempFormat.format(currentTime) + "/" + "${uuid}_${mark}_$index.$extension"
                val resp = withContext(Dispatchers.IO) {
                    WbsUtil.uploadFile(path = wbsPath, file = file)
                }
                if (isValid(resp)) {
                    item.uploadedPath = resp.data
                } else {
                    // 上传失败，直接中断
                    CacheClient.INSTANCE.put("POST_ENTITY", entity)
                    showShortToast(prompt = "上传失败")
                    return
                }
            }
        }
        val req = GalleryPostReq().also {
            // pics
            it.pics = entity.image?.map { image ->
                SinglePicReq(
                    image.hash, image.uploadedPath
                ).also { picReq -> BeanUtil.copyProperties(image.exifInfo!!, picReq) }
            }
            // content
            it.content = entity.content
            // zone id
            it.zoneId = entity.zone
            // content supervision
            it.needSuperviseContent = true
            // location info
            it.locationInfo = entity.location
            // weather
            it.weather = entity.weather
        }
        val resp = WbsGalleryApiInstance.instance.post(req)
        if (isValid(resp)) {
            showDebugToast(prompt = "发送成功")
            Notify.sendInAnyThread(GalleryPostedEvent(entity.id))
            LogUtil.logI(
                tag = "PostUtil", message = "userPostedSucceed"
            ).also {
                CacheClient.INSTANCE.putBoolean("KEY_HAS_AGREE_POST:6", true)
            }
        } else {
            showShortToast(prompt = genErrorInfo(resp))
        }
    }

}
