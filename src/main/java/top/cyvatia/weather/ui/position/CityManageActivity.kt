/*
 * Hosts the city management screen. The activity enables content transitions, inflates its bound
 * layout and places a CityManageFragment in the city container. A back press runs the default
 * handling and then finishes the activity.
 */
package top.cyvatia.weather.ui.position

import android.os.Bundle
import android.view.Window

import top.cyvatia.weather.R
import top.cyvatia.weather.databinding.ActivityCityManageBinding
import top.prinetec.base.component.BaseActivity

class CityManageActivity : BaseActivity(true) {

    private lateinit var binding: ActivityCityManageBinding
    private val TAG = "CityManageActivity"

    override fun getTAG(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because the window rejects feature requests once content
        // exists.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = ActivityCityManageBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.city_container,
                CityManageFragment.newInstance()
            )
            .commitNow()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
