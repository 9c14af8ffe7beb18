package top.cyvatia.weather.ui.widget.forecast.middle

import android.widget.ImageView

import top.cyvatia.weather.R
import top.prinetec.base.util.ViewUtil
import top.prinetec.base.util.loadRawImgDrawable

private const val TAG = "ForecastMiddleWidgetUpdater"

/**
 * A null url leaves the current image as is; otherwise the drawable is tinted with colorTextWhite.
 */
private suspend fun ImageView.loadRaw(url: String?) {
    if (null == url) return

    val tintInt = ViewUtil.toResColor(R.color.colorTextWhite)
    val drawable = loadRawImgDrawable(context, url, tintInt)
    this.setImageDrawable(drawable)
}
