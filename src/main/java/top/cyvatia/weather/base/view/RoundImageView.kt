/*
 * An image view that adds nothing to AppCompatImageView; its overloaded constructors only forward
 * context, attributes and style.
 */
package top.cyvatia.weather.base.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class RoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
