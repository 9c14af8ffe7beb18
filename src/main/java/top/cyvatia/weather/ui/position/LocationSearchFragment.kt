/*
 * Runs a full-screen location search. It focuses the search box and raises the keyboard shortly
 * after the view is built, and passes every text change and submit to a view model shared with the
 * host activity. It observes the view model's SearchResModel and, based on its status, shows
 * either the result list or a description line. Tapping a result asks the view model to show a
 * preview of that location. Cancel hides the keyboard and then finishes the activity with its exit
 * transition.
 */
package top.cyvatia.weather.ui.position

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import top.cyvatia.weather.R
import top.cyvatia.weather.databinding.FragmentLocationSearchBinding
import top.cyvatia.weather.ui.position.SearchResModel.Companion.SEARCH_STATUS_DEFAULT
import top.cyvatia.weather.ui.position.SearchResModel.Companion.SEARCH_STATUS_EMPTY_RES
import top.cyvatia.weather.ui.position.SearchResModel.Companion.SEARCH_STATUS_SEARCHING
import top.cyvatia.weather.ui.position.SearchResModel.Companion.SEARCH_STATUS_SUCCESS
import top.cyvatia.weather.ui.position.list.LocationSearchAdapter
import top.prinetec.base.component.BindingFragment
import top.prinetec.base.component.HolderActivity
import top.prinetec.base.util.ViewUtil

class LocationSearchFragment : BindingFragment<FragmentLocationSearchBinding>() {
    /**
     * The view model is scoped to the host activity, so its state is shared with anything else in
     * that activity that uses the same scope.
     */
    private val viewModel by viewModels<CityManageViewModel>({ requireActivity() })
    private val adapter = LocationSearchAdapter().apply {
        listener = {
            viewModel.showLocationPreview(this@LocationSearchFragment, it)
        }
    }

    override fun initView() {
        ViewUtil.setStatusBarTextDark(requireWindow(), true)
        // The `!!` throws if the SearchView layout lacks the search_plate or submit_area ids.
        binding.searchView.findViewById<View>(R.id.search_plate)!!.background = null
        binding.searchView.findViewById<View>(R.id.submit_area)!!.background = null

        // 顶部栏
        binding.tvCancel.setOnClickListener {
            // The keyboard is hidden before finishing so it does not linger during the exit
            // transition.
            ViewUtil.hideKeyboard(requireActivity())
            requireActivity().finishAfterTransition()
        }

        binding.searchView.postDelayed({
            // Cancel may have removed the view within these 100 ms.
            val root = view ?: return@postDelayed
            binding.searchView.requestFocus()
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // findFocus returns the view that requestFocus just focused inside this fragment's
            // root; showSoftInput needs that focused view as its target.
            imm.showSoftInput(root.findFocus(), 0)
        }, 100)

        // 搜索结果
        binding.listResult.adapter = adapter
        binding.listResult.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // 搜索输入框
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit and change follow the same path with the same false flag. The returned
            // Boolean tells SearchView whether the event was handled.
            override fun onQueryTextSubmit(query: String): Boolean = viewModel.onTextChanged(query, false)
            override fun onQueryTextChange(newText: String): Boolean = viewModel.onTextChanged(newText, false)
        })

        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.locationList.observe(viewLifecycleOwner) {
            // Hint and list reach the adapter on every update, even when the list ends up hidden.
            adapter.hint = it.hint
            adapter.list = it.list
            when (it.status) {
                // Default clears the text but keeps the view visible, so the description area is
                // blank.
                SEARCH_STATUS_DEFAULT -> {
                    binding.listResult.visibility = View.GONE
                    binding.tvDesc.text = null
                    binding.tvDesc.visibility = View.VISIBLE
                }
                SEARCH_STATUS_SEARCHING -> {
                    binding.listResult.visibility = View.GONE
                    binding.tvDesc.visibility = View.VISIBLE
                    binding.tvDesc.text = ViewUtil.toResString(R.string.city_search_searching)
                }
                SEARCH_STATUS_EMPTY_RES -> {
                    binding.listResult.visibility = View.GONE
                    binding.tvDesc.visibility = View.VISIBLE
                    binding.tvDesc.text = ViewUtil.toResString(R.string.city_search_no_result)
                }
                // The old description text stays set, only hidden. Status values outside the four
                // constants leave visibility unchanged.
                SEARCH_STATUS_SUCCESS -> {
                    binding.listResult.visibility = View.VISIBLE
                    binding.tvDesc.visibility = View.GONE
                }
            }
        }
    }

    override fun applyWindowPadding(top: Int, bottom: Int) {
        super.applyWindowPadding(top, bottom)
        // Applies the top window inset as the search container's top margin.
        ViewUtil.applyMarginTop(binding.containerSearch, R.string.TAG_MARGIN_TOP, top)
    }

    companion object {
        const val RESULT_SEARCH = "RESULT_SEARCH"

        /**
         * Returns HolderActivity.generateIntent's result unchanged, so callers must handle null.
         */
        fun createHolderIntent(context: Context): Intent? = HolderActivity.generateIntent(
            context,
            LocationSearchFragment::class.java,
            null,
            true
        )
    }
}
