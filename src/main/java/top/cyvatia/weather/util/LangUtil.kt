/*
 * Builds a language_country code from the app's configured locale through the
 * CommonUtil.lazyUnsafe delegate.
 */
@file:JvmName("LangUtil")

package top.cyvatia.weather.util

import top.cyvatia.weather.WeatherApplication
import top.prinetec.base.util.CommonUtil

val currentLanguage by CommonUtil.lazyUnsafe {
    val config = WeatherApplication.instance.resources.configuration
    val locale = config.locale
    // Joins the two locale codes with an underscore, so language zh and country CN give zh_CN.
    locale.language + '_' + locale.country
}
