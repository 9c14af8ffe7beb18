/*
 * A RelativeLayout that shows one of four states: a loading indicator, an error panel with an
 * optional retry button, an upgrade panel, or an empty-data message. Each show method makes the
 * root visible, shows its own view and hides the other three, and hide removes the whole root.
 * Colors and the retry background come from XML attributes during init, and the property setters
 * push them to the child views. Retry and upgrade taps are forwarded to callbacks that the caller
 * sets.
 */
package top.prinetec.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat

import top.prinetec.base.R
import top.prinetec.base.databinding.MergeLoadingLayoutBinding
import top.prinetec.base.util.ViewUtil
import top.prinetec.base.util.ViewUtil.gone
import top.prinetec.base.util.ViewUtil.visible

class LoadingLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defaultStyle: Int = 0
) : RelativeLayout(context, attributeSet, defaultStyle) {

    private lateinit var binding: MergeLoadingLayoutBinding

    /**
     * Applies to the empty text, the error title and both upgrade text views.
     */
    var primaryTextColor: Int = context.resources.getColor(R.color.colorTextLevel1)
        set(value) {
            field = value
            binding.tvEmpty.setTextColor(field)
            binding.tvErrorTitle.setTextColor(field)
            binding.tvUpgradeSub.setTextColor(field)
            binding.tvUpgradeInfo.setTextColor(field)
        }

    /**
     * Also tints the loading indicator and the error icon; loadingColor is assigned after it in
     * init, so it overrides the indicator color.
     */
    var secondaryTextColor: Int = context.resources.getColor(R.color.colorTextLevel2)
        set(value) {
            field = value
            binding.loading.setColor(field)
            binding.ivLinkError.setColorFilter(field)
            binding.tvErrorSubtitle.setTextColor(field)
        }

    /**
     * Besides the indicator, this sets the enabled text color of the retry button.
     */
    var loadingColor: Int = context.resources.getColor(R.color.colorTextLevel2)
        set(value) {
            field = value
            binding.loading.setColor(field)
            binding.btnRetry.colorTextEnable = field
        }

    /**
     * Private and assigned through setRetryCallback; while it is null, retry taps invoke nothing.
     */
    private var retryCallback: (() -> Unit)? = null
    var upgradeCallback: (() -> Unit)? = null

    fun setRetryCallback(callback: (() -> Unit)?) {
        retryCallback = callback
    }

    /**
     * Holds the XML value, true when the attribute is absent, until enableRetry applies it.
     */
    private var innerEnableRetry: Boolean = true

    var retryDrawableRes: Drawable? = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.bg_button_accent,
        null
    )
        set(value) {
            field = value
            binding.btnRetry.background = field
        }

    /**
     * Default title and subtitle for showError; they are read when showError is called, so
     * assigning them later changes later calls.
     */
    lateinit var errorTitle: String
    lateinit var errorSubtitle: String


    init {
        LayoutInflater.from(context).inflate(R.layout.merge_loading_layout, this)
        binding = MergeLoadingLayoutBinding.bind(this)
        if (null != attributeSet) {
            val arr = context.obtainStyledAttributes(attributeSet, R.styleable.LoadingLayout)

            innerEnableRetry = arr.getBoolean(R.styleable.LoadingLayout_enableRetry, true)

            // The fallbacks here are the resource colors, not the current property values.
            primaryTextColor = arr.getColor(R.styleable.LoadingLayout_primaryTextColor,
                context.resources.getColor(R.color.colorTextLevel1))

            secondaryTextColor = arr.getColor(R.styleable.LoadingLayout_secondaryTextColor,
                context.resources.getColor(R.color.colorTextLevel2))

            loadingColor = arr.getColor(R.styleable.LoadingLayout_loadingColor,
                context.resources.getColor(R.color.colorTextLevel2))

            arr.getDrawable(R.styleable.LoadingLayout_buttonBackground)?.let { retryDrawableRes = it }

            arr.recycle()
        }
        // Applied after the attributes are read, so an XML value of false hides the retry button
        // from the start.
        enableRetry(innerEnableRetry)
        // Registered as loadingClickListener, so the callback runs only for a click that starts
        // the retry button's loading, not for taps while it is already loading.
        binding.btnRetry.loadingClickListener = OnClickListener {
            retryCallback?.invoke()
        }
        binding.btnUpgrade.setOnClickListener { upgradeCallback?.invoke() }
        // Both are filled here through ViewUtil.toResString and must be set before showError uses
        // them as defaults.
        errorTitle = ViewUtil.toResString(R.string.connect_error)
        errorSubtitle = ViewUtil.toResString(R.string.internet_error_check_connection)
    }

    fun showLoading() {
        // Every show method makes the root visible, so a previous hide is undone.
        binding.root.visible()
        binding.loading.visible()

        binding.containerError.gone()
        binding.containerUpgrade.gone()
        binding.containerEmpty.gone()
    }

    fun showError(
        title: String = errorTitle,
        subTitle: String = errorSubtitle,
        icon: Int = R.drawable.ic_baseline_link_off_24,
        enableRetry: Boolean = true,
    ) {
        binding.root.visible()
        binding.loading.gone()

        binding.containerError.visible()
        binding.containerUpgrade.gone()
        binding.containerEmpty.gone()

        binding.tvErrorTitle.text = title
        binding.tvErrorSubtitle.text = subTitle
        binding.ivLinkError.setImageResource(icon)
        // The enableRetry parameter defaults to true, so a plain showError() shows the retry
        // button even when XML disabled it; pass false to keep it hidden.
        enableRetry(enableRetry)
    }

    fun showUpgrade() {
        binding.root.visible()
        binding.loading.gone()

        binding.containerError.gone()
        binding.containerUpgrade.visible()
        binding.containerEmpty.gone()

    }

    fun showEmpty(emptyInfo: String? = null) {
        binding.root.visible()
        binding.loading.gone()

        binding.containerError.gone()
        binding.containerUpgrade.gone()
        binding.containerEmpty.visible()
        // A null argument falls back to the placeholder string resource; an empty string is shown
        // as given.
        binding.tvEmpty.text = emptyInfo ?: ViewUtil.toResString(R.string.empty_ph)
    }

    fun hide() {
        // Only the root's visibility changes; the child states stay as last set until the next
        // show method sets them again.
        binding.root.gone()
    }

    // 控制重试按钮的显示
    fun enableRetry(enable: Boolean) {
        // The button's visibility follows the flag through ViewUtil.toVisibility.
        innerEnableRetry = enable
        binding.btnRetry.visibility = ViewUtil.toVisibility(enable)
    }
}
