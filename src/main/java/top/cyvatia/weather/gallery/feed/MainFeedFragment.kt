/*
 * Shows the gallery feed screen: a toolbar with back and upload buttons above a tab bar and a
 * pager of child fragments. The upload button opens the system content picker filtered to images.
 * A chosen Uri is logged and handed to PicPostFragment.start, and a cancelled pick returns null
 * and does nothing. The binding is set in onCreateView, and initView runs only after that because
 * it reads the binding. FeedViewModel is scoped to the hosting activity, so other fragments in
 * that activity get the same instance.
 */
package top.cyvatia.weather.gallery.feed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import top.cyvatia.weather.R
import top.cyvatia.weather.databinding.FragmentMainFeedBinding
import top.cyvatia.weather.gallery.post.PicPostFragment
import top.prinetec.base.component.BaseActivity
import top.prinetec.base.component.BaseFragment
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil

class MainFeedFragment : BaseFragment() {

    private var _binding: FragmentMainFeedBinding? = null

    /**
     * Throws IllegalArgumentException if read before onCreateView assigns _binding.
     */
    private val binding: FragmentMainFeedBinding
        get() = requireNotNull(_binding)

    private lateinit var pagerAdapter: GalleryMainPagerAdapter

    // shared with the hosting activity
    private val viewModel by viewModels<FeedViewModel>({ requireActivity() })

    companion object {
        private const val TAG = "MainFeedFragment"
        private const val INPUT_IMAGE = "image/*"

        @JvmStatic
        fun newInstance() =
            MainFeedFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * which the Activity Result API requires.
     */
    private val picChooseLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                LogUtil.logI(TAG, it.path)
                // context is null if the fragment has detached by the time the result arrives, and
                // then no post screen starts.
                context?.run {
                    PicPostFragment.start(this, it)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMainFeedBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        // The cast throws ClassCastException unless the host activity extends BaseActivity.
        val activity = requireActivity() as BaseActivity
        activity.setSupportActionBar(binding.toolbar)
        // Clearing the title keeps the action bar from drawing a default label over the toolbar's
        // own views.
        activity.supportActionBar?.title = null
        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.btnUpload.setOnClickListener {
            picChooseLauncher.launch(INPUT_IMAGE)
        }

        // childFragmentManager ties the page fragments to this fragment's lifecycle rather than
        // the activity's.
        pagerAdapter = GalleryMainPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // Must follow setting the adapter, since the tabs are built from the adapter's pages.
        binding.tab.setupWithViewPager(binding.viewPager)
    }

    /**
     * Shifts the toolbar below the top inset, passing the R.string.TAG_MARGIN_TOP key along to
     * ViewUtil.applyMarginTop.
     */
    override fun applyWindowPadding(topInset: Int, bottomInset: Int) {
        super.applyWindowPadding(topInset, bottomInset)
        binding.toolbar.let {
            ViewUtil.applyMarginTop(it, R.string.TAG_MARGIN_TOP, topInset)
        }
    }

}
