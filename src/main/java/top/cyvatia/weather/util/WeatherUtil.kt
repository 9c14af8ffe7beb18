/*
 * Helpers that turn weather codes into WeatherEnum values, build gradient backgrounds from them,
 * put weather icons on image views and tint a fragment's action-bar back arrow. Parsing compares
 * each enum value's skycon with the given string. The background and icon helpers accept a null
 * receiver instead of failing.
 */
package top.cyvatia.weather.util

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.util.TypedValue
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import top.cyvatia.weather.util.WeatherEnum.SNOW_DAY_HEAVY
import top.cyvatia.weather.util.WeatherEnum.SNOW_DAY_LIGHT
import top.cyvatia.weather.util.WeatherEnum.SNOW_DAY_MEDIUM
import top.cyvatia.weather.util.WeatherEnum.SNOW_DAY_STORM
import top.cyvatia.weather.util.WeatherEnum.SNOW_NIGHT_HEAVY
import top.cyvatia.weather.util.WeatherEnum.SNOW_NIGHT_LIGHT
import top.cyvatia.weather.util.WeatherEnum.SNOW_NIGHT_MEDIUM
import top.cyvatia.weather.util.WeatherEnum.SNOW_NIGHT_STORM
import top.prinetec.base.component.BaseActivity
import top.prinetec.base.component.BaseFragment
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil
import top.prinetec.base.util.loadImg

/**
 * A null receiver is reported through LogUtil.safeAssert and then drawn with UNKNOWN's colors;
 * city set to true gives a diagonal top-left to bottom-right gradient instead of a vertical one.
 */
fun WeatherEnum?.makeBackground(city: Boolean = false): GradientDrawable {
    if (this == null) LogUtil.safeAssert("WeatherUtil", "unknown weather")
    val orientation = if (city) Orientation.TL_BR else Orientation.TOP_BOTTOM
    return GradientDrawable(orientation, (this ?: WeatherEnum.UNKNOWN).backgroundColor)
}

/**
 * Membership is checked against the eight values below, day and night at four intensities each;
 * any other value is not snow.
 */
fun WeatherEnum.isSnow(): Boolean = this in snowTypes

private val snowTypes = listOf(
    SNOW_DAY_STORM, SNOW_DAY_HEAVY, SNOW_DAY_MEDIUM, SNOW_DAY_LIGHT,
    SNOW_NIGHT_STORM, SNOW_NIGHT_HEAVY, SNOW_NIGHT_MEDIUM, SNOW_NIGHT_LIGHT
)

/**
 * Scans every enum value in declaration order; an unmatched type yields UNKNOWN here, while
 * parseWeatherTypeOrNull below returns null so callers can tell a miss apart.
 */
fun parseWeatherType(type: String?): WeatherEnum =
    WeatherEnum.values().firstOrNull { it.skycon == type } ?: WeatherEnum.UNKNOWN

fun parseWeatherTypeOrNull(type: String?): WeatherEnum? =
    WeatherEnum.values().firstOrNull { it.skycon == type }

/**
 * A null view turns both calls into no-ops; skycon becomes the accessibility content description.
 */
fun ImageView?.loadWeatherIcon(
    url: String? = null,
    skycon: String? = null,
    mode: IconTypeEnum = IconTypeEnum.SIMPLE
) {
    this?.loadImg(url)
    this?.contentDescription = skycon
}

/**
 * JvmName gives Java callers a separately named static function taking the view as an ordinary
 * argument; it only delegates to the extension above.
 */
@JvmName("loadWeatherIconInto")
fun loadWeatherIcon(
    imageView: ImageView?,
    url: String? = null,
    skycon: String? = null,
    mode: IconTypeEnum = IconTypeEnum.SIMPLE
) = imageView.loadWeatherIcon(url, skycon, mode)

/**
 * Any exception, such as requireContext throwing when the fragment is not attached, is caught and
 * logged, so the arrow is then left unchanged.
 */
fun BaseFragment.setBackButtonColor(dark: Boolean) {
    try {
        val tintColor = if (dark) {
            val typedValue = TypedValue()
            // Passing true resolves references, so resourceId holds the color resource behind
            // colorControlNormal, which getColorStateList then loads and defaultColor reduces to
            // one color.
            requireContext().theme.resolveAttribute(
                android.R.attr.colorControlNormal, typedValue,
                true
            )
            val colorStateList = AppCompatResources
                .getColorStateList(requireContext(), typedValue.resourceId)
            colorStateList.defaultColor
        } else {
            ViewUtil.toResColor(top.cyvatia.weather.R.color.colorTextWhite)
        }

        val drawable = AppCompatResources.getDrawable(
            requireContext(),
            top.cyvatia.weather.R.drawable.ic_arrow_back_24dp
        )!!
        // The wrapped drawable, not the original, is tinted and installed as the up indicator.
        val wrapDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrapDrawable, tintColor)
        (requireActivity() as? BaseActivity)?.supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(wrapDrawable)
        }
    } catch (e: Exception) {
        LogUtil.safeAssert(TAG, "setBackButtonColor exp", e)
    }
}

private const val TAG = "WeatherUtil"
