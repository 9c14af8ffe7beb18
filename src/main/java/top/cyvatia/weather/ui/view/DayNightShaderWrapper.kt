/*
 * Remembers a shader together with the size, theme flag and colours it was built for. Callers can
 * ask isDifferent before building a new one, then store it with setShader. The secondary
 * constructor starts with no shader, so the first isDifferent call returns true.
 */
package top.cyvatia.weather.ui.view

import android.graphics.Shader
import androidx.annotation.ColorInt

internal class DayNightShaderWrapper(shader: Shader?, targetWidth: Int, targetHeight: Int, lightTheme: Boolean,
                                     colors: IntArray) {
    var shader: Shader? = null
        private set

    var targetWidth = 0
        private set

    var targetHeight = 0
        private set

    var isLightTheme: Boolean = false
        private set

    private var colors: IntArray = IntArray(0)

    init {
        setShader(shader, targetWidth, targetHeight, lightTheme, colors)
    }

    constructor(targetWidth: Int, targetHeight: Int) : this(null, targetWidth, targetHeight, true, IntArray(0))

    fun isDifferent(targetWidth: Int, targetHeight: Int, lightTheme: Boolean, @ColorInt colors: IntArray): Boolean {
        return shader == null || this.targetWidth != targetWidth || this.targetHeight != targetHeight || isLightTheme != lightTheme
                || this.colors.size != colors.size || run {
            for (i in colors.indices) if (this.colors[i] != colors[i]) return true
            return false
        }
    }

    fun setShader(shader: Shader?, targetWidth: Int, targetHeight: Int, lightTheme: Boolean, @ColorInt colors: IntArray) {
        this.shader = shader
        this.targetWidth = targetWidth
        this.targetHeight = targetHeight
        isLightTheme = lightTheme
        // Keeps a private copy, so later changes to the caller's array cannot affect the next
        // isDifferent comparison.
        this.colors = colors.copyOf(colors.size)
    }
}
