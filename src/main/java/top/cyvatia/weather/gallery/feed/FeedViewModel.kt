/*
 * Tracks image compression before posting. It keeps one LiveData per image Uri, so repeated
 * requests for the same image share and restart a single state holder.
 */
package top.cyvatia.weather.gallery.feed

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import top.cyvatia.weather.gallery.feed.ImageStateEnum.COMPRESSING
import top.cyvatia.weather.gallery.feed.ImageStateEnum.COMPRESS_DONE
import top.cyvatia.weather.gallery.feed.ImageStateEnum.COMPRESS_ERROR
import top.prinetec.base.util.compressImage
import java.util.concurrent.ConcurrentHashMap

class FeedViewModel : BaseFeedViewModel() {

   /**
    * Concurrent map keyed by Uri. Entries are never removed, so each Uri keeps its LiveData for
    * the ViewModel's whole life.
    */
   private val postImageMap = ConcurrentHashMap<Uri, MutableLiveData<PostImageState>>()

   fun compressImageToPost(uri: Uri): MutableLiveData<PostImageState> {
      postImageMap.putIfAbsent(uri, MutableLiveData(PostImageState(COMPRESSING)))
      val result = postImageMap[uri]!!
      // The same state object is changed and set again, so observers from an earlier call also see
      // the new COMPRESSING state.
      val inner = result.value ?: PostImageState(COMPRESSING)
      inner.state = COMPRESSING
      result.value = inner
      viewModelScope.launch {
         val compressResult = uri.compressImage()
         if (compressResult.success) {
            inner.state = COMPRESS_DONE
            inner.file = compressResult.file
            inner.exif = compressResult.exifInfo
         } else {
            inner.state = COMPRESS_ERROR
            inner.errorReason = compressResult.errorReason
         }
         result.postValue(inner)
      }
      return result
   }
}
