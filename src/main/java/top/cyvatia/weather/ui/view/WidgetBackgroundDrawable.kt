/*
 * Builds top-to-bottom gradient backgrounds with rounded corners from two or three colours.
 * Factories provide a solid label background and a background taken from a weather colour bean.
 */
package top.cyvatia.weather.ui.view

import android.graphics.drawable.GradientDrawable

import top.cyvatia.weather.data.wbs.res.WeatherColorBean
import top.cyvatia.weather.data.wbs.res.defaultColorBean
import top.prinetec.base.util.parseColor
import top.prinetec.base.util.px

class WidgetBackgroundDrawable : GradientDrawable {
	constructor(start: Int, end: Int, center: Int?, radius: Float)
					: super(Orientation.TOP_BOTTOM, parseColors(start, end, center)) {
		cornerRadius = radius
	}

	companion object {
		/**
		 * A centre colour, when given, goes between start and end as a middle stop.
		 */
		private fun parseColors(start: Int, end: Int, center: Int?): IntArray {
			return if (center == null) intArrayOf(start, end)
			else intArrayOf(start, center, end)
		}

		fun createAirTextBgFrom(color: Int): WidgetBackgroundDrawable? {
			// Colour 0 yields no background; any other colour, repeated three times, gives a solid
			// fill with 6dp corners.
			if (color == 0) return null

			return WidgetBackgroundDrawable(color, color, color, px(6))
		}

		fun createFrom(bean: WeatherColorBean?): WidgetBackgroundDrawable {
			val startColor = (bean ?: defaultColorBean)
				.gradientColorStart
				.parseColor()
			val endColor = (bean ?: defaultColorBean)
				.gradientColorEnd
				.parseColor()
			// Start and end fall back to defaultColorBean when bean is null, but the centre comes
			// only from the given bean, so a null bean gives a two-stop gradient with 24dp
			// corners.
			val centerColor = bean?.gradientColorCenter?.parseColor()
			return WidgetBackgroundDrawable(startColor, endColor, centerColor, px(24))
		}
	}
}
