/*
 * Profile-style screen whose toolbar reacts to the app bar: ViewUtil.addStateListener gets three
 * callbacks, and each sets the toolbar title and back-button color for one app bar state.
 */
package top.cyvatia.weather.gallery.feed.user

import top.cyvatia.weather.util.setBackButtonColor
import top.prinetec.base.component.BindingFragment
import top.prinetec.base.util.ViewUtil
import top.cyvatia.weather.databinding.FragmentUserSpaceBinding

class UserSpaceFragment : BindingFragment<FragmentUserSpaceBinding>() {

    companion object {
        fun start(){

        }
    }

    override fun getTAG() = TAG
    private val TAG = "UserSpaceFragment"

    override fun initView() {
        // The empty lambda gives the toolbar no extra setup beyond what initToolbar does.
        initToolbar(binding.toolbar) { }
        // Only the second callback shows a title and passes true to setBackButtonColor; the third
        // also clears ctl's title.
        ViewUtil.addStateListener(binding.appBar, {
            binding.toolbar.title = null
            setBackButtonColor(false)
        }, {
            binding.toolbar.title = "Apple"
            setBackButtonColor(true)
        }, {
            setBackButtonColor(false)
            binding.toolbar.title = null
            binding.ctl.title = null
        })
    }

}
