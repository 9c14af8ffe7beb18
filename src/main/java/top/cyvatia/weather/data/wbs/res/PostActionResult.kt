/*
 * Carries the outcome of an action on a post, with optional feed, like, count and picture-check
 * data, and builds the toast text shown for it.
 */
package top.cyvatia.weather.data.wbs.res

import top.cyvatia.weather.R
import top.cyvatia.weather.data.gallery.FeedDTO
import top.prinetec.base.util.ViewUtil

class PostActionResult {
    var postId: String? = null
    var actionSucceed = true
    var shouldReload = false
    var actionErrorReason: String? = null

    var errorAlert: Boolean? = null
    var picResults: List<SinglePicCheckDTO>? = null
    var postErrorCode: Int? = 0

    var feed: FeedDTO? = null
    var liked: Boolean? = null
    var count: Int? = null

    /**
     * A non-null actionErrorReason is used even on success; otherwise success falls back to
     * succeedStrRid and failure to operation_failed, both resolved through ViewUtil.toResString.
     */
    fun genToast(succeedStrRid: Int = R.string.operation_succeed): String =
        with(this) {
            when (actionSucceed) {
                true -> actionErrorReason ?: ViewUtil.toResString(succeedStrRid)
                false -> actionErrorReason ?: ViewUtil.toResString(R.string.operation_failed)
            }
        }
}
