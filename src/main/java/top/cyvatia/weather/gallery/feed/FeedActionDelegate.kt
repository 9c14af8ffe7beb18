/*
 * Handles actions raised from a nested feed container. Opening a picture's post detail goes
 * through PicPostFragment.start, and coroutine work is tied to the owner's lifecycle scope.
 */
package top.cyvatia.weather.gallery.feed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import top.cyvatia.weather.gallery.post.PicPostFragment

class FeedActionDelegate(
   private val container: INestedFeedContainer,
   private val owner: LifecycleOwner
) {

   fun gotoPostDetail(context: Context, pic: Uri) {
      PicPostFragment.start(context, pic)
   }

   private val delegateScope: CoroutineScope by owner::lifecycleScope

   fun startCompose(context: Context) {
   }

}
