/*
 * A FrameLayout subclass holding a private nullable ViewPager2 field, with constructors that only
 * forward context, attributes and default style.
 */
package top.cyvatia.weather.base.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

/**
 * 轮播图组件
 */
class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager2? = null
}
