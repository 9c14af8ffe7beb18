/*
 * A RelativeLayout button that swaps its text for a loading indicator when clicked and ignores
 * further clicks until loading ends. A click sets loading to true and then calls
 * loadingClickListener. The loading setter swaps the two views, turns off clickability and
 * schedules a task that clears loading after DELAY unless something sets it false first. Leaving
 * the window also clears loading. The color, size, text and background properties push their
 * values to the inflated views, and XML attributes set them during init.
 */
package top.prinetec.base.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat

import top.prinetec.base.R
import top.prinetec.base.databinding.MergeLoadingButtoonBinding
import top.prinetec.base.util.ViewUtil
import top.prinetec.base.util.ViewUtil.gone
import top.prinetec.base.util.ViewUtil.invisible
import top.prinetec.base.util.ViewUtil.visible

/**
 * 延时一定时间还不能交互，即loading默认取消
 */
private const val DELAY = 5000L

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defaultStyle: Int = 0
) : RelativeLayout(context, attributeSet, defaultStyle) {

    /**
     * Set in init before any setter runs; the property initializers below write backing fields
     * directly, so they never reach this early.
     */
    private lateinit var binding: MergeLoadingButtoonBinding
    /**
     * Called only from the click handler, after loading is already true, so the listener can end
     * loading by setting loading back to false.
     */
    var loadingClickListener: OnClickListener? = null

    var loading = false
        set(value) {
            // Assigning the same value again returns here, so a second true does not restart the
            // 5000 ms timeout.
            if (field == value) return
            field = value
            if (value) {
                // The indicator takes the text view's measured size so the button keeps its size
                // while the text is hidden; before the first layout both sizes are 0.
                ViewUtil.applyHeight(binding.loading, binding.textBtn.height)
                ViewUtil.applyWidth(binding.loading, binding.textBtn.width)

                // Invisible rather than gone keeps the text's space in the layout.
                binding.textBtn.invisible()
                binding.loading.visible()
                postDelay()
            } else {
                binding.textBtn.visible()
                binding.loading.gone()
                removeDelay()

            }
            // Turning clickability off while loading is a second guard besides the check in the
            // click handler.
            isClickable = !value
        }

    var colorTextEnable: Int = context.resources.getColor(R.color.colorTextLevel1)
        set(value) {
            field = value
            binding.textBtn.setTextColor(field)
        }

    var colorLoading: Int = context.resources.getColor(R.color.colorAccentLight)
        set(value) {
            field = value
            binding.loading.setColor(field)
        }

    /**
     * Read only by setEnabled, so changing it recolors nothing until setEnabled is called again.
     */
    var colorTextDisable: Int = context.resources.getColor(R.color.colorTextDisable)

    var textSize: Float = ViewUtil.px(18)
        set(value) {
            field = value
            binding.textBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    var bgDrawableRes = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.bg_button_accent,
        null
    )
        set(value) {
            field = value
            background = value
        }

    var buttonText: CharSequence? = null
        set(value) {
            field = value
            binding.textBtn.text = field
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.merge_loading_buttoon, this)
        binding = MergeLoadingButtoonBinding.bind(this)

        if (null != attributeSet) {
            val arr = context.obtainStyledAttributes(attributeSet, R.styleable.LoadingButton)
            buttonText = arr.getText(R.styleable.LoadingButton_textButtonText)

            // 注意defaultValue 使用传进来的textSize，目的：xml中只定了一些样式，告诉我没有提供尺寸的属性时，用你自身提供的尺寸!!!!!!!!!!!!!
            textSize =
                arr.getDimension(R.styleable.LoadingButton_textButtonSize, textSize)

            colorTextEnable =
                arr.getColor(R.styleable.LoadingButton_textButtonColor, colorTextEnable)

            colorLoading =
                arr.getColor(R.styleable.LoadingButton_loadingColor, colorLoading)

            colorTextDisable =
                arr.getColor(R.styleable.LoadingButton_textButtonDisableColor, colorTextDisable)

            arr.getDrawable(R.styleable.LoadingButton_buttonBackground)?.let {
                bgDrawableRes = it
            }

            arr.recycle()
        }

        isClickable = true
        // A click while loading is ignored; otherwise loading goes true first, so if the listener
        // never resets it the button stays locked until the 5000 ms task clears it.
        setOnClickListener {
            if (!loading) {
                loading = true
                loadingClickListener?.onClick(it)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the text color follows the enabled state; the loading state and loading color are
        // left as they are.
        binding.textBtn.setTextColor(if (enabled) colorTextEnable else colorTextDisable)
        super.setEnabled(enabled)
    }

    // 离开窗口时解除loading
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Setting false here also removes the pending timeout task through removeDelay.
        loading = false
    }

    private var delayTask: Runnable? = null

    private fun removeDelay() {
        delayTask?.let {
            removeCallbacks(it)
        }
        delayTask = null
    }

    private fun postDelay() {
        // Drops any earlier pending task so at most one timeout is pending at a time.
        removeDelay()
        delayTask = Runnable {
            // Guards against a task that runs after detach; onDetachedFromWindow normally removes
            // it first.
            if (isAttachedToWindow) {
                loading = false
            }
            delayTask = null
        }
        postDelayed(delayTask!!, DELAY)
    }

}
