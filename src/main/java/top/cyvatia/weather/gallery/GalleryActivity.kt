/*
 * Hosts the gallery screen. It shows a loading indicator, asks for login and swaps in the main
 * feed fragment once a successful login event arrives. The login-event observer is registered in
 * initView before the login coroutine is launched. A failed login hides the loading views and
 * shows a toast. Window insets given to the activity are forwarded to each attached BaseFragment.
 */
package top.cyvatia.weather.gallery

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import top.cyvatia.weather.base.user.UserLoginEvent
import top.cyvatia.weather.base.user.UserManager
import top.cyvatia.weather.databinding.ActivityGalleryBinding
import top.cyvatia.weather.gallery.feed.FeedViewModel
import top.cyvatia.weather.gallery.feed.MainFeedFragment
import top.cyvatia.weather.gallery.login.PromptLoginFragment
import top.prinetec.base.component.BaseActivity
import top.prinetec.base.component.BaseFragment
import top.prinetec.base.message.Notify
import top.prinetec.base.util.logI
import top.prinetec.base.util.toVisibility

class GalleryActivity : BaseActivity(true) {

    private val TAG = "GalleryActivity"

    override fun getTAG(): String = TAG

    private lateinit var binding: ActivityGalleryBinding
    private lateinit var viewModel: FeedViewModel

    private var mainFeedFragment: MainFeedFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(FeedViewModel::class.java)
        initView()
        PromptLoginFragment.promptLogin(supportFragmentManager)
    }

    private fun initView() {
        showLoading(true)
        // Null events are ignored. Any non-null event ends loading, and on success the feed is
        // added just once, because mainFeedFragment stays set after the first time.
        Notify.of(UserLoginEvent::class.java).observe(this) {
            if (it != null) {
                showLoading(false)
                if (it.success) {
                    if (mainFeedFragment == null) {
                        showFeedFragment()
                    }
                } else {
                    Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The event goes out on each login call, so this gallery hears it even when an earlier
        // gallery or the weather screen has already logged in.
        lifecycleScope.launch {
            UserManager.login(true)
        }
        // Logs whether the screen supports a wide color gamut and its color mode, for diagnostics.
        logI(TAG, "${resources.configuration.isScreenWideColorGamut} ${resources.configuration.colorMode}")
    }

    private fun showFeedFragment() {
        // Reuses the cached instance, so a repeated call puts the same fragment object back into
        // the container.
        if (mainFeedFragment == null) {
            mainFeedFragment = MainFeedFragment()
        }
        supportFragmentManager.beginTransaction()
            .replace(binding.containerContent.id, mainFeedFragment!!)
            .commit()
    }

    /**
     * Every attached fragment that is a BaseFragment receives the same top and bottom padding, so
     * it can inset its own content.
     */
    override fun applyWindowPadding(top: Int, bottom: Int) {
        super.applyWindowPadding(top, bottom)
        supportFragmentManager.fragments.forEach {
            if (it is BaseFragment) {
                it.applyWindowPadding(top, bottom)
            }
        }
    }

    /**
     * One flag drives both the spinner and its label, so they always show or hide together.
     */
    private fun showLoading(loading: Boolean) {
        binding.progressBar.visibility = loading.toVisibility()
        binding.tvLoading.visibility = loading.toVisibility()
    }
}
