/*
 * Contract for a feed host that exposes its context and supports scrolling to top and refreshing.
 */
package top.cyvatia.weather.gallery.feed

import android.content.Context

interface INestedFeedContainer {

   val context: Context

   fun scrollToTop()

   fun refresh()
}
