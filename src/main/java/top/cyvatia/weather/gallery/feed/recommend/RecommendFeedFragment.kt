/*
 * Fragment with no view setup of its own that holds a FeedViewModel scoped to its host activity,
 * created through a no-argument factory.
 */
package top.cyvatia.weather.gallery.feed.recommend

import androidx.fragment.app.viewModels
import top.cyvatia.weather.databinding.FragmentRecommendFeedBinding
import top.cyvatia.weather.gallery.feed.FeedViewModel
import top.prinetec.base.component.BindingFragment

class RecommendFeedFragment : BindingFragment<FragmentRecommendFeedBinding>(true) {

    override fun initView() {
    }

    companion object {
        fun create(): RecommendFeedFragment {
            return RecommendFeedFragment()
        }
    }

    /**
     * Scoped to the activity, so fragments of that activity share one FeedViewModel; it is
     * resolved lazily on first access.
     */
    private val viewModel by viewModels<FeedViewModel>({ requireActivity() })

}
