/*
 * Binding-based fragment that reports its tag and does nothing more in onCreate or initView.
 */
package top.cyvatia.weather.gallery.login

import android.os.Bundle
import top.cyvatia.weather.databinding.FragmentLoginGoogleBinding
import top.prinetec.base.component.BindingFragment

class GoogleLoginFragment : BindingFragment<FragmentLoginGoogleBinding>() {

    private val TAG = "GoogleLoginFragment"

    override fun getTAG(): String {
        return TAG
    }

    /**
     * Only forwards to the base class, so the base class still does its usual creation steps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
    }
}
