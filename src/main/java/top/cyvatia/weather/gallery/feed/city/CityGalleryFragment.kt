/*
 * Hosts a city gallery screen with a collapsing toolbar above a tab strip and a two-page
 * ViewPager. The companion start method packs a zone id into a bundle and launches the fragment
 * through HolderActivity. initView reads that id back to build the pager adapter, so the fragment
 * cannot start without it. initView also wires the toolbar, collapse-state callbacks and tabs,
 * while applyWindowPadding shifts the toolbar and scrim trigger by the top window inset.
 */
package top.cyvatia.weather.gallery.feed.city

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import top.cyvatia.weather.R
import top.cyvatia.weather.databinding.FragmentCityGalleryBinding
import top.cyvatia.weather.util.setBackButtonColor
import top.prinetec.base.component.BaseActivity
import top.prinetec.base.component.BindingFragment
import top.prinetec.base.component.HolderActivity
import top.prinetec.base.util.ViewUtil

class CityGalleryFragment : BindingFragment<FragmentCityGalleryBinding>() {

    override fun getTAG() = "CityGalleryFragment"

    private val viewModel: CityGalleryViewModel by viewModels()
    private lateinit var pagerAdapter: CityGalleryPagerAdapter

    companion object {
        private const val TAG_ZONE_ID = "ZONE_ID"
        /**
         * The key written here must match the one initView reads with requireArguments, which
         * throws when the fragment has no arguments.
         */
        fun start(context: Context, zoneId: Long) {
            val bundle = Bundle()
            bundle.putLong(TAG_ZONE_ID, zoneId)
            val intent = HolderActivity.generateIntent(
                context,
                CityGalleryFragment::class.java,
                bundle
            )
            context.startActivity(intent)
        }
    }

    override fun initView() {
        ViewUtil.setStatusBarTextDark(requireWindow(), true)
        // set toolbar, support actionbar & title
        (requireActivity() as BaseActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.apply {
            (requireActivity() as BaseActivity).supportActionBar?.title = null
            title = null
        }

        // collapsible toolbar
        binding.ctl.title = null
        // Of the three callbacks, only the second shows the avatar, sets a toolbar title and
        // passes true to setBackButtonColor; the other two clear the title and pass false.
        ViewUtil.addStateListener(binding.appBar, {
            binding.toolbar.title = null
            setBackButtonColor(false)
        }, {
            ViewUtil.visible(binding.ivAvatarMe)
            binding.toolbar.title = "九江市"
            setBackButtonColor(true)
        }, {
            binding.toolbar.apply {
                setBackButtonColor(false)
                ViewUtil.gone(binding.ivAvatarMe)
                title = null
            }
            binding.ctl.apply {
                title = null
            }
        })

        // TabLayout
        pagerAdapter = CityGalleryPagerAdapter(childFragmentManager, requireArguments().getLong(TAG_ZONE_ID))
        binding.viewPager.adapter = pagerAdapter

        // tab
        binding.tab.setupWithViewPager(binding.viewPager)
    }

    /**
     * For example, with a top inset of 80 and ViewUtil.px(66) returning 198, the scrim appears
     * once the visible height drops below 278.
     */
    override fun applyWindowPadding(topInset: Int, bottom: Int) {
        super.applyWindowPadding(topInset, bottom)
        ViewUtil.applyMarginTop(binding.toolbar, R.string.RAW_MARGIN_TOP, topInset)
        // When scroll offset far from top [topInset + px(66)],
        // the animation of collapse title show.
        binding.ctl.setScrimVisibleHeightTrigger(topInset + ViewUtil.px(66).toInt())
    }
}
