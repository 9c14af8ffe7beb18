/*
 * Gives each fragment subclass a typed view binding, created by reflection in onCreateView and
 * cleared in onDestroyView. initView runs right after inflation, so subclasses can use binding
 * there. The concrete class must extend BindingFragment directly with a concrete type argument, or
 * the ParameterizedType cast fails.
 */
package top.prinetec.base.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import top.prinetec.base.util.LogUtil

abstract class BindingFragment<BINDING : ViewBinding>(fullScreen: Boolean = true) : BaseFragment(fullScreen) {

    private var _binding: BINDING? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    protected val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through the static inflate method generated for the BINDING type argument
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        try {
            val inflate = type.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            _binding = inflate.invoke(null, layoutInflater, container, false) as BINDING
        } catch (e: Exception) {
            LogUtil.logE(getTAG(), e)
            _binding = null
            // The real cause is passed on, not hidden behind a null binding later.
            throw IllegalStateException("cannot inflate ${type.name}", e)
        }
        initView()
        return binding.root
    }

    abstract fun initView()

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment holding a destroyed view while it stays on the
        // back stack.
        _binding = null
    }
}
