/*
 * Binding-based fragment that only reports its tag and does no view setup.
 */
package top.cyvatia.weather.gallery.login

import top.cyvatia.weather.databinding.FragmentFillInfoBinding
import top.prinetec.base.component.BindingFragment

class FillInfoFragment : BindingFragment<FragmentFillInfoBinding>() {

    private val TAG = "FillInfoFragment"

    /**
     * Returns this fragment's own tag instead of an inherited one.
     */
    override fun getTAG(): String {
        return TAG
    }

    override fun initView() {
    }

    companion object
}
