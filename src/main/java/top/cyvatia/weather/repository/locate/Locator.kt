/*
 * Returns one location result per call, running callers one at a time under a mutex and reusing
 * the saved last successful result when it is recent enough. If the cache cannot be used, it
 * checks location permission and asks the hosting activity when none is granted. It then uses the
 * precise service for fine permission and the framework service for any other granted level. Any
 * failure falls back to IP location. If the IP result is in the same city as the cached result,
 * the cache is returned instead. Each new successful result is stamped with the current time and
 * saved back as the cache.
 */
package top.cyvatia.weather.repository.locate

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import top.cyvatia.weather.data.LocatorData
import top.cyvatia.weather.data.wbs.res.AdCodeUtil
import top.cyvatia.weather.data.wbs.res.LocationTypeEnum
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.component.LocationPermissionType
import top.prinetec.base.component.isLocationPermitted
import top.prinetec.base.component.toBaseActivity
import top.prinetec.base.entity.CommonError
import top.prinetec.base.util.CommonUtil.moreThan
import top.prinetec.base.util.LogUtil
import top.prinetec.base.util.ViewUtil.toResString

private const val TAG = "Locator"

private const val CACHE_LOCATION_KEY = "locate:1"

/**
 * One minute in milliseconds. A successful cached result this young is reused, but only if it is
 * not coarse when allowCache is false.
 */
private const val CACHE_MIN_INTERVAL = 60 * 1000

/**
 * Thirty minutes in milliseconds. It is used only when allowCache is true, and only for results
 * that are not coarse.
 */
private const val CACHE_ALLOW_INTERVAL = 30 * 60 * 1000

/**
 * Locator 定位入口
 *
 * 逻辑:
 * 0. 定位结果有缓存(60s, 允许缓存时非粗略定位结果为30min)
 * 1. 权限缺失则请求权限, 未获取权限/拒绝则定位失败
 * 2. 有精确权限则精确定位, 否则粗略定位
 * 3. 定位失败则转IP定位, IP定位显示与缓存同城时使用缓存
 */
object Locator {

    // GPS定位
    private val fineService by lazy {
        AmapLocateService()
    }

    // IP定位
    private val ipLocateService by lazy {
        IpLocateService()
    }

    // 框架定位
    private val coarseService by lazy {
        FrameworkLocateService()
    }

    /**
     * The getter loads from CacheClient when the field is empty and flags whatever it returns as
     * cache. Assigning null clears the field without writing anything to CacheClient.
     */
    private var lastLocateCache: LocatorData? = null
        get() {
            if (null == field) {
                field = CacheClient.INSTANCE.get(CACHE_LOCATION_KEY, LocatorData::class.java)
            }

            field?.cache = true
            return field
        }
        set(value) {
            field = value
            value ?: return

            CacheClient.INSTANCE.put(CACHE_LOCATION_KEY, value)
        }

    private val locateLock = Mutex()

    /**
     * 定位
     *
     * @param context 调用上下文
     * @param allowCache 允许使用缓存
     * @return 定位结果
     */
    suspend fun locate(context: Context, allowCache: Boolean): LocatorData {
        // The lock is held for the whole call, including the permission request. A caller that was
        // waiting can then hit the cache that the previous caller just wrote.
        locateLock.withLock {
            val cache = lastLocateCache
            if (canUseCache(cache, allowCache)) {
                return cache!!
            }

            var locationPermission = context.isLocationPermitted()
            if (locationPermission == LocationPermissionType.NONE) {
                val act = context.toBaseActivity()
                // With no activity to ask, permission stays NONE. The resulting permission failure
                // still goes on to IP location below.
                locationPermission = act?.requestLocationPermission() ?: LocationPermissionType.NONE
            }

            var locateRes = when (locationPermission) {
                LocationPermissionType.NONE -> {
                    LogUtil.logE(TAG, "request permission failed")
                    LocatorData.failed(CommonError.PERMISSION_ERROR.errorMsgRes.toResString())
                }
                LocationPermissionType.FINE -> {
                    fineService.requestLocation(context)
                }
                else -> {
                    coarseService.requestLocation(context)
                }
            }

            if (!locateRes.succeed) {
                LogUtil.logE(TAG, "locate failed, fallback to ip locate ${locateRes.errorReason}")
                locateRes = ipLocateService.requestLocation(context)
                if (locateRes.succeed) {
                    LogUtil.logD(TAG, "gps failed, cache${cache?.location?.adCode}, ip${locateRes.location.adCode}")
                    if (AdCodeUtil.isSameCity(
                            cache?.location?.adCode, // 旧数据
                            locateRes.location.adCode // IP
                        )
                    ) {
                        LogUtil.logD(TAG, "gps failed, but ip indicates same city, using cache any way")
                        // This changes the shared cached object itself and keeps its old
                        // lastUpdateTime, so it still expires on the original schedule.
                        cache!!.failedToCache = true
                        return cache
                    }
                }
            }

            if (!locateRes.succeed) {
                LogUtil.logE(TAG, "all locate error, ${locateRes.errorReason}")
            }
            // Only a success replaces the cache. A failed result is returned and the previous
            // cache is kept.
            return locateRes.apply {
                if (succeed) {
                    lastUpdateTime = System.currentTimeMillis()
                    lastLocateCache = this
                }
            }
        }
    }

    /**
     * Example: a fine result 10 minutes old passes with allowCache true (600000 <= 1800000) but
     * fails with false (600000 > 60000). A coarse result 30 seconds old passes only with
     * allowCache true.
     */
    private fun canUseCache(cache: LocatorData?, allowCache: Boolean): Boolean {
        if (cache != null && cache.succeed && cache.lastUpdateTime.moreThan(0)) {
            val duration = System.currentTimeMillis() - cache.lastUpdateTime!!
            return if (allowCache) {
                (duration <= CACHE_ALLOW_INTERVAL && cache.locateType != LocationTypeEnum.LOCATION_TYPE_COARSE) || duration <= CACHE_MIN_INTERVAL
            } else {
                duration <= CACHE_MIN_INTERVAL && cache.locateType != LocationTypeEnum.LOCATION_TYPE_COARSE
            }
        }
        return false
    }
}
