/*
 * Covers the store side of upgrades: detecting an installed market app, opening this app's store
 * page, and comparing a version string with BuildConfig.VERSION_NAME. Package lookups all go
 * through isPackageExisted on the process-wide applicationContext.
 */
package top.cyvatia.weather.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import kotlin.math.max

import top.cyvatia.weather.BuildConfig
import top.prinetec.base.util.applicationContext
import top.prinetec.base.util.logE

object UpgradeManager {

    /**
     * Market packages probed by hasMarketInstalled; gotoMarket also pins its intent to Cool market
     * when present.
     */
    private const val PACKAGE_GOOGLE_PLAY = "com.android.vending"
    private const val PACKAGE_COOL_MARKET = "com.coolapk.market"
    private const val KEY_USER_IGNORED = "user_no_upgrade_"
    private const val KEY_USER_IGNORED_TIMES = "user_no_upgrade_times"
    private const val TAG = "UpgradeManager"

    suspend fun shouldShowUpgrade(): Boolean {
        throw NotImplementedError()
    }

    /**
     * Checks Cool market, then Google Play, stopping at the first one found.
     */
    val hasMarketInstalled: Boolean
        get() {
            var hasMarket = false
            val markerPackage =
                arrayOf(PACKAGE_COOL_MARKET, PACKAGE_GOOGLE_PLAY)
            for (pkg in markerPackage) {
                if (isPackageExisted(pkg)) {
                    hasMarket = true
                    break
                }
            }
            return hasMarket
        }

    /**
     * getPackageInfo throws for an uninstalled package, so returning means present; any exception
     * yields false.
     */
    private fun isPackageExisted(packageName: String): Boolean {
        return try {
            applicationContext.packageManager
                .getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun gotoMarket(context: Context) = with(Intent(Intent.ACTION_VIEW)) {
        data = Uri.parse("market://details?id=${applicationContext.packageName}")
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (isPackageExisted(PACKAGE_COOL_MARKET)) {
            setPackage(PACKAGE_COOL_MARKET)
        }
        try {
            context.startActivity(this)
        } catch (e: Exception) {
            logE(TAG, "gotoMarket failed")
        }
    }

    /**
     * @param v2 尝试对比一个网络版本号和这个 app 的版本号
     * @return 1:本地大 -1: v2大 0:相同 null:解析失败
     */
    fun compareVersion(v2: String?): Int? {
        if (BuildConfig.VERSION_NAME.isBlank()) return null
        if (v2.isNullOrBlank()) return null
        if (BuildConfig.VERSION_NAME == v2) return 0
        return try {
            val v1 = BuildConfig.VERSION_NAME.split(".")
            val nv2 = v2.split(".")
            if (v1.isEmpty() || nv2.isEmpty()) return null
            val max = max(v1.size, nv2.size)
            // Walks to the longer length; a missing segment counts as equal only against 0, so 1.2
            // vs 1.2.0 gives 0 but 1.2 vs 1.2.1 gives -1.
            for (i in 0 until max) {
                val sub1 = v1.getOrNull(i)?.toInt()
                val sub2 = nv2.getOrNull(i)?.toInt()
                if (sub1 == null && sub2 == null) return null
                if (sub1 == null) {
                    if (sub2 == 0) continue else return -1
                }
                if (sub2 == null) {
                    if (sub1 == 0) continue else return 1
                }
                // Segments compare as integers, so 1.10 is newer than 1.9.
                if (sub1 < sub2) return -1
                if (sub1 > sub2) return 1
            }
            0
        } catch (e: Exception) {
            null
        }
    }

}
