/*
 * Keeps a pool of Google Mobile Ads native ads that other code can draw from. Each loadAd call
 * builds a fresh AdLoader with muted-start video and sends one request. On success the callback
 * pushes the ad onto the head of the shared list, and on failure it logs the error. fetchAd
 * removes the head of that same list, so the most recently loaded ad is handed out first.
 */
package top.cyvatia.weather.base.ad

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd

import java.util.LinkedList

import top.cyvatia.weather.WeatherApplication
import top.prinetec.base.util.lazyUnsafe
import top.prinetec.base.util.logE

/**
 * <pre>
 * desc     : 广告帮助类
 * </pre>
 */

object AdHelper {

    private const val UNIT_ONLINE_1 = "YOUR_AD_UNIT_ID"

    // 官方提供的测试单元ID
    private const val UNIT_TEST = "ca-app-pub-3940256099942544/2247696110"

    private const val TAG = "AdHelper"

    // 已加载的广告池
    private val loadedAds = LinkedList<UnifiedNativeAd>()

    /**
     * Built only on first access, with the application context and its own unit; it shares the
     * video options and callbacks with loadAd and feeds the same pool. Building it does not
     * request an ad.
     */
    private val adLoader by lazyUnsafe {
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        AdLoader.Builder(WeatherApplication.instance, UNIT_ONLINE_1).withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Collects the error's domain, code and message into one string for the error log.
                val details = """
           domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}
          """"
                logE(TAG, "Failed to load native ad with error ${details}")
            }
        }).forUnifiedNativeAd { nativeAd ->
            Log.d(TAG, "AD loaded $nativeAd")
            // A null ad is skipped. push inserts at the head, which is the end pollFirst reads
            // from.
            nativeAd?.let {
                loadedAds.push(it)
            }
        }.withNativeAdOptions(adOptions).build()
    }

    /**
     * <pre>
     *     每次调用加载一次广告，加载成功后放入池子。
     * </pre>
     */
    fun loadAd(context: Context) {
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        // Each call sends one request with a default AdRequest. The result arrives later through
        // the callbacks, so the pool is not yet filled when this method returns.
        AdLoader.Builder(context,
            UNIT_TEST).withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                val details = """
           domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}
          """"
                logE(TAG, "Failed to load native ad with error ${details}")
            }
        }).forUnifiedNativeAd { nativeAd ->
            Log.d(TAG, "AD loaded $nativeAd")
            // The toast uses the caller's context, which must still be usable when the ad arrives.
            Toast.makeText(context, "LOAD AD SUCCEED", Toast.LENGTH_SHORT).show()
            nativeAd?.let {
                loadedAds.push(it)
            }
        }.withNativeAdOptions(adOptions).build().loadAd(AdRequest.Builder().build())
    }

    /**
     * <pre>
     *     从池子中取出一个广告，池子为空时返回 null
     * </pre>
     */
    fun fetchAd(del: Boolean): UnifiedNativeAd? {
        // Returns null when the pool is empty; otherwise removes and returns the newest ad, so the
        // same ad is never returned twice.
        return loadedAds.pollFirst()
    }

}
