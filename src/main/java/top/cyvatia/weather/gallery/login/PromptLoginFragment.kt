/*
 * Bottom sheet that offers login choices. promptLogin shows a new instance. onCreateView inflates
 * the binding and wires the clicks: the mail option closes the sheet and opens EmailLoginFragment
 * in its own activity, and cancel only closes the sheet. It shares LoginViewModel with the host
 * activity.
 */
package top.cyvatia.weather.gallery.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import top.cyvatia.weather.base.component.BaseBottomSheetFragment
import top.cyvatia.weather.databinding.FragmentLoginPromptBinding

class PromptLoginFragment : BaseBottomSheetFragment(true) {

    private val viewModel by viewModels<LoginViewModel>({ requireActivity() })

    private var _binding: FragmentLoginPromptBinding? = null
    /**
     * Throws if read while _binding is null, such as before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginPromptBinding.inflate(inflater, container, false)
        // Must run after the inflate above, because it reads binding.
        initView()
        return binding.root
    }

    private fun initView() {
        binding.containerMail.setOnClickListener {
            // dialog is nullable, so nothing is dismissed when no dialog exists.
            dialog?.dismiss()
            EmailLoginFragment.start(requireContext())
        }
        binding.tvCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }

    companion object {

        fun promptLogin(fragmentManager: FragmentManager) {
            // Each call makes a new instance under the same tag, so calling twice shows two
            // sheets.
            PromptLoginFragment().show(fragmentManager, "LoginFragment")
        }
    }

}
