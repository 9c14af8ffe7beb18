/*
 * Hosts one fragment, named by class in the launch intent. generateIntent packs the class name, an
 * optional argument bundle and a transition flag. preCreateActivity unpacks them, sets the content
 * view, then builds the fragment and places it in the root container. addFragment stacks more
 * fragments on top.
 */
package top.prinetec.base.component

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.fragment.app.Fragment
import top.prinetec.base.databinding.ActivityHolderBinding

class HolderActivity : BaseActivity(true) {

    companion object {
        private const val TAG_ENABLE_TRANSITIONS = "TAG_ENABLE_TRANSITIONS"
        private const val TAG_HOLDER_EXTRA = "TAG_HOLDER_EXTRA"
        private const val TAG_HOLDER_FRAGMENT_CLASS = "TAG_HOLDER_FRAGMENT_CLASS"

        fun <T : Fragment> generateIntent(
            context: Context,
            fragment: Class<T>,
            extra: Bundle? = null,
            enableTransition: Boolean = false
        ): Intent {
            return Intent(context, HolderActivity::class.java).apply {
                putExtra(TAG_HOLDER_FRAGMENT_CLASS, fragment.name)
                if (extra != null) {
                    putExtra(TAG_HOLDER_EXTRA, extra)
                }
                putExtra(TAG_ENABLE_TRANSITIONS, enableTransition)
            }
        }
    }

    private lateinit var binding: ActivityHolderBinding
    private var fragment: Fragment? = null

    /**
     * Shows "null" for the fragment name until initFragment has run.
     */
    override fun getTAG() = "HolderActivity-${fragment?.javaClass?.simpleName}"

    override fun preCreateActivity(savedInstanceState: Bundle?) {
        binding = ActivityHolderBinding.inflate(layoutInflater)
        // Requesting the window feature has to come before setContentView, because Android rejects
        // feature requests once content is set.
        intent?.getBooleanExtra(TAG_ENABLE_TRANSITIONS, false)?.let {
            if (it) {
                window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            }
        }
        setContentView(binding.root)

        initFragment()
    }

    private fun initFragment() {
        // With no class extra nothing is created, and the activity shows an empty container.
        val cls = intent.getStringExtra(TAG_HOLDER_FRAGMENT_CLASS)
        if (cls != null) {
            val extra = intent.getBundleExtra(TAG_HOLDER_EXTRA)
            // Building through the factory by name lets any Fragment subclass be hosted; a name
            // that is not a Fragment class makes instantiate throw.
            fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, cls)
            if (extra != null) {
                fragment?.arguments = extra
            }
            // The hosted fragment's fullScreen choice is copied to the activity, so the two agree.
            if (fragment is BaseFragment) {
                fullScreen = (fragment as BaseFragment).fullScreen
            }
            supportFragmentManager.beginTransaction().apply {
                replace(binding.root.id, fragment!!)
                commit()
            }
        }
    }

    /**
     * The fragment is added, not replaced, so the one below keeps its view. Back then pops it off
     * the back stack.
     */
    fun addFragment(other: BaseFragment) {
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            add(binding.root.id, other)
            commit()
        }
    }
}
