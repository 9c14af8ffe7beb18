/*
 * Tracks the compression state of each picked image and opens the post dialog for a picture.
 * compressImageToPost creates one LiveData per Uri on its first call and resets it to COMPRESSING.
 * It then compresses the image in viewModelScope and posts either DONE with the file and EXIF
 * data, or ERROR with the reason. Repeat calls for the same Uri return the same LiveData.
 */
package top.cyvatia.weather.ui.gallery.feed

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import top.cyvatia.weather.ui.gallery.post.PicPostFragment
import top.prinetec.base.util.compressImage
import java.util.concurrent.ConcurrentHashMap

class FeedViewModel : ViewModel() {
    /**
     * Concurrent map so putIfAbsent and the read that follows act on one shared entry per Uri.
     */
    private val postImageMap = ConcurrentHashMap<Uri, MutableLiveData<PostImageState>>()

    /**
     * The context must be an AppCompatActivity, otherwise the cast throws ClassCastException.
     */
    fun gotoPost(context: Context, pic: Uri) {
        val picPostFragment = PicPostFragment.newInstance(pic)
        val fm = (context as AppCompatActivity).supportFragmentManager
        picPostFragment.show(fm, "PicPostFragment")

    }

    fun compressImageToPost(uri: Uri): MutableLiveData<PostImageState> {
        postImageMap.putIfAbsent(
            uri,
            MutableLiveData(PostImageState(ImageStateEnum.COMPRESSING))
        )

        val ld = postImageMap[uri]!!
        // Reuses the stored object, so any fields that are not overwritten below keep their values
        // from an earlier run.
        val post = ld.value ?: PostImageState(ImageStateEnum.COMPRESSING)
        post.state = ImageStateEnum.COMPRESSING
        ld.value = post

        viewModelScope.launch {
            val res = compressImage(uri)
            if (res.success) {
                post.state = ImageStateEnum.COMPRESS_DONE
                post.file = res.file
                post.exif = res.exifInfo
            } else {
                post.state = ImageStateEnum.COMPRESS_ERROR
                post.errorReason = res.errorReason
            }
            // postValue may be called from any thread, and observers receive the update on the
            // main thread.
            ld.postValue(post)
        }
        return ld
    }
}
