/*
 * Helpers for resources, visibility, colors, dp conversion, layout params, the status bar, the
 * keyboard and app bar states. Most read through the application that BaseApplication supplies.
 * The layout helpers change the view's own params and assign them back, so the view lays out
 * again. The margin and padding helpers keep the first value they saw in a view tag, so repeated
 * calls do not pile up.
 */
package top.prinetec.base.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import kotlin.math.roundToInt
import top.prinetec.base.component.BaseApplication

/**
 * View and resource helpers. Resources are read from the application set by BaseApplication.
 */
object ViewUtil {

    /**
     * BaseApplication.application must be set before any resource helper here runs; px does not
     * need it.
     */
    @JvmStatic
    fun getApplicationContext(): Context = BaseApplication.application

    @JvmStatic
    fun getGlobalRes(): Resources = getApplicationContext().resources

    /**
     * A null resource gives "". Without args the string is returned as written, with no formatting.
     */
    @JvmStatic
    fun toResString(@StringRes res: Int?, vararg args: Any?): String {
        if (res == null) return ""
        val context = getApplicationContext()
        // With args, getString formats the text, so a "%1$d km" string with 5 gives "5 km".
        return if (args.isEmpty()) context.getString(res) else context.getString(res, *args)
    }

    @JvmName("toResStringOf")
    fun Int.toResString(vararg args: Any?): String = ViewUtil.toResString(this, *args)

    /**
     * true gives VISIBLE; false and null give GONE.
     */
    @JvmStatic
    fun toVisibility(visible: Boolean?): Int = if (visible == true) View.VISIBLE else View.GONE

    @JvmName("toVisibilityOf")
    fun Boolean?.toVisibility(): Int = ViewUtil.toVisibility(this)

    /**
     * dp to px with the display density.
     */
    @JvmStatic
    fun px(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    /**
     * Density comes from Resources.getSystem(), not from the application; at density 2.75, px(4)
     * is 11f.
     */
    @JvmStatic
    fun px(dp: Int): Float = px(dp.toFloat())

    /**
     * A null or unparsable color gives 0 (transparent).
     */
    @JvmStatic
    @ColorInt
    fun parseColor(color: String?): Int {
        if (color.isNullOrBlank()) return 0
        return try {
            // Trimming lets " #FF0000 " parse to opaque red, while "#12" makes Color.parseColor
            // throw, and the result is 0.
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            0
        }
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmName("goneOf")
    fun View.gone() = ViewUtil.gone(this)

    @JvmName("visibleOf")
    fun View.visible() = ViewUtil.visible(this)

    @JvmName("invisibleOf")
    fun View.invisible() = ViewUtil.invisible(this)

    @JvmStatic
    @ColorInt
    fun toResColor(@ColorRes res: Int): Int = ContextCompat.getColor(getApplicationContext(), res)

    @JvmStatic
    fun toDrawable(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(getApplicationContext(), res)

    /**
     * RGB as "#RRGGBB"; the alpha byte is dropped.
     */
    @JvmStatic
    fun toHexColor(@ColorInt color: Int): String = String.format("#%06X", 0xFFFFFF and color)

    /**
     * The color with its alpha replaced, alpha from 0 to 1.
     */
    @JvmStatic
    @ColorInt
    fun getColorWithAlpha(alpha: Float, @ColorInt color: Int): Int =
        ((alpha.coerceIn(0f, 1f) * 255).roundToInt() shl 24) or (color and 0xFFFFFF)

    /**
     * The view's own margin is kept in its tag under tagKey, so each call sets original + top
     * rather than adding up.
     */
    @JvmStatic
    fun applyMarginTop(view: View, @StringRes tagKey: Int, top: Int) {
        // Views whose params carry no margins are left unchanged. With topMargin 16 and top 24,
        // the first call stores 16 and sets 40; a second call with 30 sets 46, not 70.
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin = rawValue(view, tagKey, lp.topMargin) + top
        // Assigning the params back makes the view request a new layout; changing the field alone
        // would not.
        view.layoutParams = lp
    }

    @JvmStatic
    fun applyMarginBottom(view: View, @StringRes tagKey: Int, bottom: Int) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.bottomMargin = rawValue(view, tagKey, lp.bottomMargin) + bottom
        view.layoutParams = lp
    }

    @JvmStatic
    fun applyPaddingBottom(view: View, @StringRes tagKey: Int, bottom: Int) {
        // Padding uses the same tag scheme, so one view needs a different tagKey for each margin
        // and padding it adjusts, or one saved value would be read for another.
        val raw = rawValue(view, tagKey, view.paddingBottom)
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, raw + bottom)
    }

    /**
     * The first call stores the current value as the view's own. setTag with an int key needs a
     * resource id, which is why the keys are resource ids.
     */
    private fun rawValue(view: View, tagKey: Int, current: Int): Int =
        view.getTag(tagKey) as? Int ?: current.also { view.setTag(tagKey, it) }

    @JvmStatic
    fun applyHeight(view: View, height: Int) {
        // A view with no layout params yet is left as is.
        val lp = view.layoutParams ?: return
        lp.height = height
        view.layoutParams = lp
    }

    @JvmStatic
    fun applyWidth(view: View, width: Int) {
        val lp = view.layoutParams ?: return
        lp.width = width
        view.layoutParams = lp
    }

    /**
     * Dark status bar icons and text when dark is true, light ones otherwise.
     */
    @JvmStatic
    fun setStatusBarTextDark(window: Window, dark: Boolean) {
        // isAppearanceLightStatusBars set to true means a light bar background, which draws the
        // icons dark.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = dark
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // With nothing focused, the decor view's token is used, which still belongs to the
        // activity's window.
        val token = (activity.currentFocus ?: activity.window.decorView).windowToken
        imm.hideSoftInputFromWindow(token, 0)
    }

    /**
     * Each callback runs once when the app bar enters that state: fully expanded, fully
     * collapsed, or in between.
     */
    @JvmStatic
    fun addStateListener(
        appBar: AppBarLayout,
        expanded: () -> Unit,
        collapsed: () -> Unit,
        middle: () -> Unit
    ) {
        // state starts null, so the first offset report always runs one callback; later reports
        // compare against it to drop repeats.
        var state: CollapsingToolbarLayoutState? = null
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { bar, offset ->
            val newState = when {
                offset == 0 -> CollapsingToolbarLayoutState.EXPANDED
                // Offsets are 0 or negative as the bar scrolls up. With a range of 300, -150 is in
                // between and -300 is collapsed; with a range of 0, offset 0 counts as expanded.
                abs(offset) >= bar.totalScrollRange -> CollapsingToolbarLayoutState.COLLAPSED
                else -> CollapsingToolbarLayoutState.INDETERMINATE
            }
            if (newState != state) {
                state = newState
                when (newState) {
                    CollapsingToolbarLayoutState.EXPANDED -> expanded()
                    CollapsingToolbarLayoutState.COLLAPSED -> collapsed()
                    CollapsingToolbarLayoutState.INDETERMINATE -> middle()
                }
            }
        })
    }
}

/**
 * Top-level forms of the object's helpers; the top-level toResString takes a non-null id.
 */
val applicationContext: Context
    get() = ViewUtil.getApplicationContext()

fun px(dp: Int): Float = ViewUtil.px(dp)

fun px(dp: Float): Float = ViewUtil.px(dp)

@ColorInt
fun String?.parseColor(): Int = ViewUtil.parseColor(this)

fun toResString(@StringRes res: Int, vararg args: Any?): String = ViewUtil.toResString(res, *args)

@JvmName("toResStringOf")
fun Int.toResString(vararg args: Any?): String = ViewUtil.toResString(this, *args)

fun Boolean?.toVisibility(): Int = ViewUtil.toVisibility(this)

@JvmName("toVisibilityOf")
fun toVisibility(visible: Boolean?): Int = ViewUtil.toVisibility(visible)
