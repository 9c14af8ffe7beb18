/*
 * Email login screen, opened as its own activity through HolderActivity by start. initView sets
 * dark status bar text and makes the back view close the activity. applyWindowPadding then moves
 * the back view and icon down by the top value it receives.
 */
package top.cyvatia.weather.gallery.login

import android.content.Context
import top.cyvatia.weather.R
import top.cyvatia.weather.databinding.FragmentLoginEmailBinding
import top.prinetec.base.component.BindingFragment
import top.prinetec.base.component.HolderActivity
import top.prinetec.base.util.ViewUtil

class EmailLoginFragment : BindingFragment<FragmentLoginEmailBinding>() {

    private val TAG = "EmailLoginFragment"

    override fun getTAG(): String {
        return TAG
    }

    override fun initView() {
        ViewUtil.setStatusBarTextDark(requireWindow(), true)
        binding.back.setOnClickListener {
            // Finishes the whole host activity, not only this fragment.
            requireActivity().finish()
        }
    }

    override fun applyWindowPadding(top: Int, bottom: Int) {
        super.applyWindowPadding(top, bottom)
        // Both views use the same tag key and top value, so they stay aligned.
        ViewUtil.applyMarginTop(binding.back, R.string.TAG_MARGIN_TOP, top)
        ViewUtil.applyMarginTop(binding.ivIcon, R.string.TAG_MARGIN_TOP, top)
    }

    companion object {

        fun start(context: Context) {
            // Passes null, so the fragment starts with no arguments.
            context.startActivity(HolderActivity.generateIntent(context, EmailLoginFragment::class.java, null))
        }

    }

}
