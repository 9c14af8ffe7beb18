/*
 * Builds launch intents for this HolderActivity subclass. generateIntent stores the fragment's
 * class name, the argument bundle (only when it is non-null) and a transitions flag under
 * HolderActivity's keys, and the log tag names the hosted fragment.
 */
package top.cyvatia.weather.base.component

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import top.prinetec.base.component.HolderActivity

/**
 * Holder class for single fragment host.
 */
class GalleryHolderActivity : HolderActivity() {

    companion object {

        /**
         * Generate normal holder intent for a specific fragment.
         */
        fun <T : Fragment> generateIntent(
            context: Context,
            fragment: Class<T>,
            bundle: Bundle? = null,
            enableTransitions: Boolean = false
        ): Intent = Intent(
            context,
            GalleryHolderActivity::class.java
        ).apply {
            putExtra(HolderActivity.TAG_HOLDER_FRAGMENT_CLASS, fragment.name)
            bundle?.let {
                putExtra(HolderActivity.TAG_HOLDER_EXTRA, it)
            }
            putExtra(HolderActivity.TAG_ENABLE_TRANSITIONS, enableTransitions)
        }
    }


    /**
     * The null-safe chain puts "null" into the tag while no fragment is set.
     */
    override fun getTAG() = "GalleryHolderActivity-${fragment?.javaClass?.simpleName}"
}
