/*
 * Shows a loading state until a UserLoginEvent is published through Notify. On a successful event
 * it puts the feed fragment in the content container, and on a failed one it shows a toast.
 * onCreate must inflate the binding before initView, because showLoading reads the binding's
 * views. applyWindowPadding passes window insets on to the attached fragments.
 */
package top.cyvatia.weather.ui.gallery

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import top.cyvatia.weather.base.user.UserLoginEvent
import top.cyvatia.weather.databinding.ActivityGalleryBinding
import top.cyvatia.weather.ui.gallery.feed.FeedViewModel
import top.cyvatia.weather.ui.gallery.feed.MainFeedFragment
import top.prinetec.base.component.BaseActivity
import top.prinetec.base.component.BaseFragment
import top.prinetec.base.message.Notify
import top.prinetec.base.util.toVisibility

/**
 * <pre>
 * desc     : 图库页面，登录成功后展示信息流
 * </pre>
 */

class GalleryActivity : BaseActivity(true) {

    private lateinit var binding: ActivityGalleryBinding

    /**
     * Stays null until the first successful login, and guards against building or replacing the
     * feed more than once.
     */
    private var mainFeedFragment: MainFeedFragment? = null

    private lateinit var viewModel: FeedViewModel

    /**
     * Returned through getTAG.
     */
    private val TAG = "GalleryActivity"

    override fun getTAG(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(FeedViewModel::class.java)
        initView()
    }

    private fun initView() {
        showLoading(true)
        // The observer is tied to this activity's lifecycle. A null event is ignored, so the
        // loading views stay visible.
        Notify.of(UserLoginEvent::class.java).observe(this, object : Observer<UserLoginEvent?> {
            override fun onChanged(event: UserLoginEvent?) {
                if (event != null) {
                    showLoading(false)
                    if (event.success) {
                        // A repeated success event leaves the existing feed in place.
                        if (mainFeedFragment == null) {
                            showFeedFragment()
                        }
                    } else {
                        Toast.makeText(this@GalleryActivity,
                            "登录失败",
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    private fun showFeedFragment() {
        if (mainFeedFragment == null) {
            mainFeedFragment = MainFeedFragment()
        }
        // replace swaps out whatever is in the container. commit schedules the transaction instead
        // of running it at once.
        supportFragmentManager.beginTransaction()
            .replace(binding.containerContent.id, mainFeedFragment!!).commit()
    }

    override fun applyWindowPadding(top: Int, bottom: Int) {
        super.applyWindowPadding(top, bottom)
        // 把窗口边距传给所有 BaseFragment
        for (fragment in supportFragmentManager.fragments) {
            (fragment as? BaseFragment)?.applyWindowPadding(top, bottom)
        }
    }

    /**
     * The progress bar and its label always switch visibility together.
     */
    private fun showLoading(loading: Boolean) {
        binding.progressBar.visibility = toVisibility(loading)
        binding.tvLoading.visibility = toVisibility(loading)
    }

}
