/*
 * Shared ViewModel base that feed view models, such as FeedViewModel, extend.
 */
package top.cyvatia.weather.gallery.feed

import android.content.Context
import androidx.lifecycle.ViewModel

open class BaseFeedViewModel : ViewModel() {

   fun gotoUserSpace(context: Context) {
   }

}
