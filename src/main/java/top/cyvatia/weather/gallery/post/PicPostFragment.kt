/*
 * A screen for composing a picture post. It opens inside a holder activity with the picked image's
 * Uri in its arguments and reads that Uri in onCreate. Once the activity exists, it gets the
 * activity-scoped FeedViewModel and wires the views. The image is shown at once, while a
 * compression LiveData drives the progress bar. Radio rows and a weather switch store the chosen
 * location level and weather flag in fields, which default to the finest level with weather on.
 */
package top.cyvatia.weather.gallery.post

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import top.cyvatia.weather.databinding.FragmentPicPostBinding
import top.cyvatia.weather.gallery.feed.FeedViewModel
import top.cyvatia.weather.gallery.feed.ImageStateEnum
import top.prinetec.base.component.BaseFragment
import top.prinetec.base.component.HolderActivity
import top.prinetec.base.util.ViewUtil
import top.prinetec.base.util.loadImg

/**
 * 图片发布
 */
class PicPostFragment : BaseFragment(true) {

    companion object {
        private const val TAG_URI = "TAG_FIRST_URI"

        @JvmStatic
        fun start(context: Context, pic: Uri): PicPostFragment {
            val fragment = PicPostFragment()
            val bundle = Bundle()
            bundle.putParcelable(TAG_URI, pic)
            fragment.arguments = bundle

            context.startActivity(
                HolderActivity.generateIntent(
                    context,
                    PicPostFragment::class.java,
                    fragment.arguments
                )
            )
            return fragment
        }
    }

    private val TAG = "PicPostFragment"
    override fun getTAG() = TAG

    private var binding: FragmentPicPostBinding? = null
    /**
     * Returns null while no view is inflated; otherwise returns the typed caption as a String.
     */
    private fun getContent() = binding?.etContent?.text?.toString()

    private lateinit var picUri: Uri

    private lateinit var viewModel: FeedViewModel

    private var currentChooseLevel: LocationShowLevel = LocationShowLevel.FINEST
    private var showWeather = true
    private var altText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both !! throw if the fragment was created without arguments or without the Uri, so start
        // is the way to open it.
        picUri = arguments!!.getParcelable(TAG_URI)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPicPostBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so every fragment in the same activity gets the same
        // FeedViewModel instance.
        viewModel = ViewModelProvider(requireActivity()).get(FeedViewModel::class.java)
        initView()
    }

    private fun initView() {
        binding?.let { binding ->
            binding.ivPost.loadImg(picUri)

            // 监听图片压缩动作
            viewModel.compressImageToPost(picUri).observe(this, Observer {
                if (it != null) {
                    // Only the compressing and done states change the progress bar; any other
                    // state leaves it as it is.
                    when (it.state) {
                        ImageStateEnum.COMPRESSING -> 
                            binding.pbImg.visibility = ViewUtil.toVisibility(true)
                        
                        ImageStateEnum.COMPRESS_DONE -> 
                            binding.pbImg.visibility = ViewUtil.toVisibility(false)
                        
                        else -> {}
                    }
                }
            })

            initChosenField()
        }
    }

    private fun initChosenField() {
        binding?.let { binding ->
            binding.ivRadioCheck1.visibility = ViewUtil.toVisibility(true)
            // Each row sets the level and shows only its own check mark, so the three rows act as
            // one radio group.
            binding.containerRadioPrecise.setOnClickListener { _ ->
                currentChooseLevel = LocationShowLevel.FINEST
                binding.ivRadioCheck1.visibility = ViewUtil.toVisibility(true)
                binding.ivRadioCheck2.visibility = ViewUtil.toVisibility(false)
                binding.ivRadioCheck3.visibility = ViewUtil.toVisibility(false)
            }

            binding.containerRadioCoarse.setOnClickListener { _ ->
                currentChooseLevel = LocationShowLevel.COARSE
                binding.ivRadioCheck1.visibility = ViewUtil.toVisibility(false)
                binding.ivRadioCheck2.visibility = ViewUtil.toVisibility(true)
                binding.ivRadioCheck3.visibility = ViewUtil.toVisibility(false)
            }

            binding.containerRadioNone.setOnClickListener { _ ->
                currentChooseLevel = LocationShowLevel.NONE
                binding.ivRadioCheck1.visibility = ViewUtil.toVisibility(false)
                binding.ivRadioCheck2.visibility = ViewUtil.toVisibility(false)
                binding.ivRadioCheck3.visibility = ViewUtil.toVisibility(true)
            }

            // Tapping the row flips the switch, and the switch listener below then updates
            // showWeather, so both paths keep the field in step.
            binding.containerWeather.setOnClickListener { _ ->
                binding.swWeather.toggle()
            }

            binding.swWeather.setOnCheckedChangeListener { _, isChecked ->
                showWeather = isChecked
            }

            binding.containerAltText.setOnClickListener { _ ->
            }
        }
    }
}
