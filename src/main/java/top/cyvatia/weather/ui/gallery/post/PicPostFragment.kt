/*
 * A bottom sheet for posting one picture. newInstance stores the image Uri in the arguments and
 * onCreate reads it back. onCreateView inflates the binding, and onActivityCreated gets the
 * activity-scoped FeedViewModel before calling initView, which needs both. initView shows the
 * image, starts compression through the view model and shows or hides a progress bar from the
 * observed state. It then wires the location and weather choices, whose current values live in
 * fields that click and switch listeners update.
 */
package top.cyvatia.weather.ui.gallery.post

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import top.cyvatia.weather.databinding.FragmentPicPostBinding
import top.cyvatia.weather.ui.gallery.feed.FeedViewModel
import top.cyvatia.weather.ui.gallery.feed.ImageStateEnum
import top.cyvatia.weather.ui.gallery.feed.PostImageState
import top.prinetec.base.component.BaseBottomSheetFragment
import top.prinetec.base.util.ViewUtil.toVisibility
import top.prinetec.base.util.loadImg

class PicPostFragment : BaseBottomSheetFragment(enableResizingWithIme = true) {

    private val TAG = "PicPostFragment"
    override fun getTAG() = TAG

    companion object {
        /**
         * Bundle key that newInstance writes the image under and onCreate reads it from.
         */
        private const val TAG_URI = "TAG_URI"

        @JvmStatic
        fun newInstance(pic: Uri) = PicPostFragment().apply {
            arguments = Bundle().apply {
                putParcelable(TAG_URI, pic)
            }
        }
    }

    private lateinit var picUri: Uri
    private lateinit var viewModel: FeedViewModel

    /**
     * Set in onCreateView; initView and initChosenField reach it through ?., so they do nothing
     * while it is null.
     */
    private var binding: FragmentPicPostBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was not built through newInstance, because both the arguments and
        // the stored Uri are asserted non-null.
        picUri = arguments!!.getParcelable<Parcelable>(TAG_URI)!! as Uri
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPicPostBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so every fragment of that activity that asks for FeedViewModel
        // gets this same instance.
        viewModel = ViewModelProvider(requireActivity()).get(FeedViewModel::class.java)
        initView()
    }

    private fun initView() {
        binding?.apply {
            ivPost.loadImg(picUri)
            viewModel.compressImageToPost(picUri)
                .observe(this@PicPostFragment, object : Observer<PostImageState> {
                    override fun onChanged(t: PostImageState?) {
                        t?.let { state ->
                            when(state.state) {
                                // Only the compressing and done states change the progress bar;
                                // any other state leaves it as it was last set.
                                ImageStateEnum.COMPRESSING ->  { pbImg.visibility = true.toVisibility() }
                                ImageStateEnum.COMPRESS_DONE ->  { pbImg.visibility = false.toVisibility() }
                                else -> {}
                            }
                        }

                    }

                })
            initChosenField()
        }
    }

    /**
     * FINEST by default, which matches the first check mark that initChosenField shows at start.
     */
    private var currentChooseLevel = LocationShowLevel.FINEST

    /**
     * Follows the weather switch and changes only through its checked-change listener.
     */
    private var showWeather = true

    private var altText = ""
    /**
     * Null when there is no binding or no text; otherwise the current text of the content field.
     */
    private fun getContent() = binding?.etContent?.text?.toString()

    private fun initChosenField() {
        binding?.apply {
            // Shows the first check mark to match the FINEST default; the other two keep their
            // visibility from the layout.
            ivRadioCheck1.visibility = true.toVisibility()

            // Each of the three rows sets its level and shows only its own check mark, so exactly
            // one mark is visible after any tap.
            containerRadioPrecise.setOnClickListener {
                currentChooseLevel = LocationShowLevel.FINEST
                ivRadioCheck1.visibility = true.toVisibility()
                ivRadioCheck2.visibility = false.toVisibility()
                ivRadioCheck3.visibility = false.toVisibility()
            }
            containerRadioCoarse.setOnClickListener {
                currentChooseLevel = LocationShowLevel.COARSE
                ivRadioCheck1.visibility = false.toVisibility()
                ivRadioCheck2.visibility = true.toVisibility()
                ivRadioCheck3.visibility = false.toVisibility()
            }
            containerRadioNone.setOnClickListener {
                currentChooseLevel = LocationShowLevel.NONE
                ivRadioCheck1.visibility = false.toVisibility()
                ivRadioCheck2.visibility = false.toVisibility()
                ivRadioCheck3.visibility = true.toVisibility()
            }
            containerWeather.setOnClickListener {
                // Toggling the switch fires its checked-change listener, so showWeather stays in
                // step whether the user taps the row or the switch.
                swWeather.toggle()
            }
            swWeather.setOnCheckedChangeListener { _, isChecked ->
                showWeather = isChecked
            }
            containerAltText.setOnClickListener {
            }

        }
    }


}
