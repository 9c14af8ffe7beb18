/*
 * Hosts the gallery feed screen. It inflates its binding, sets its toolbar as the activity's
 * action bar with an up button, and adds a post menu item. Choosing that item opens the system
 * content picker filtered to images. A returned Uri is logged and passed to the activity-scoped
 * FeedViewModel, which shows the post dialog. The view model is assigned in onActivityCreated, so
 * the picker callback relies on that having happened before a result comes back.
 */
package top.cyvatia.weather.ui.gallery.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import top.cyvatia.weather.R
import top.cyvatia.weather.databinding.FragmentMainFeedBinding
import top.prinetec.base.component.BaseActivity
import top.prinetec.base.component.BaseFragment
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil

class MainFeedFragment : BaseFragment() {

    /**
     * Null until onCreateView, so each use goes through a safe call.
     */
    private var binding: FragmentMainFeedBinding? = null

    private lateinit var viewModel: FeedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }

        // Without this, onCreateOptionsMenu is never called and the post item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainFeedBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so every fragment of the same activity that asks for
        // FeedViewModel gets this same instance.
        viewModel = ViewModelProvider(requireActivity()).get(FeedViewModel::class.java)
        initView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_weather_gallery, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_post) {
            picChooseLauncher.launch(INPUT_IMAGE)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registered during field initialisation, because activity result launchers must be registered
     * before the fragment is created.
     */
    private val picChooseLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // The Uri is null when the user leaves the picker without choosing anything.
        if (it != null) {
            LogUtil.logI(TAG, it.path)
            // todo 如果路径无法访问
            context?.let { ctx ->
                viewModel.gotoPost(ctx, it)
            }
        }
    }

    private fun initView() {
        binding?.run {
            (requireActivity() as BaseActivity).let {
                it.setSupportActionBar(toolbar)
                it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    /**
     * Hides the feed container and shows the upgrade container in its place.
     */
    private fun showUpgrade() {
        binding?.run {
            containerFeeds.visibility = ViewUtil.toVisibility(visible = false)
            containerUpgrade.visibility = ViewUtil.toVisibility(visible = true)
        }
    }

    /**
     * Pushes the toolbar down by the top window inset so it sits below the status bar.
     */
    override fun applyWindowPadding(topPadding: Int, bottom: Int) {
        super.applyWindowPadding(topPadding, bottom)
        binding?.run {
            toolbar?.let { ViewUtil.applyMarginTop(it, R.string.TAG_MARGIN_TOP, topPadding) }
        }
    }

    companion object {
        private const val TAG = "MainFeedFragment"
        /**
         * MIME filter given to the content picker.
         */
        private const val INPUT_IMAGE = "image/*"

        @JvmStatic
        fun newInstance() =
            MainFeedFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
