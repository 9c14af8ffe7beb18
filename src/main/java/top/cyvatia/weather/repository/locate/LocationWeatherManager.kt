/*
 * Keeps the user's saved locations and their weather in a map that is loaded from and written back
 * to one cache key, plus a second, unsaved map for search results. addItem, delItem, resort and
 * getWeather each change the saved map, write the whole map back through saveCache and then call
 * notifyListeners, which skips the listener that made the change. getWeather decides whether to
 * locate and whether to fetch the forecast and air data, and it runs on the IO dispatcher.
 * fillSearchLocation puts its results only in tmpWeatherCache, and a later addItem(locationId)
 * moves such an entry into the saved map.
 */
package top.cyvatia.weather.repository.locate

import android.content.Context
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.cyvatia.weather.base.user.UserManager
import top.cyvatia.weather.data.config.WeatherConfig
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.data.model.sameAs
import top.cyvatia.weather.data.model.toAirReq
import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.data.wbs.res.LocationTypeEnum
import top.cyvatia.weather.data.wbs.res.SearchLocationItem
import top.cyvatia.weather.data.wbs.res.isUserValid
import top.cyvatia.weather.data.wbs.res.toLocationWeatherDO
import top.cyvatia.weather.data.wbs.res.toWeatherReq
import top.cyvatia.weather.repository.retrofit.WbsWeatherApiInstance
import top.cyvatia.weather.ui.widget.WidgetUpdateUtil
import top.prinetec.base.cache.CacheClient
import top.prinetec.base.entity.CommonError
import top.prinetec.base.entity.WbsResponse
import top.prinetec.base.entity.isValid
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil

object LocationWeatherManager {

    internal val locator: Locator = Locator
    private val config: WeatherConfig = WeatherConfig()
    /**
     * Listeners are held weakly, so a lambda with no other strong reference can be collected;
     * notifyListeners then drops its dead reference. All access to this list is inside
     * synchronized(listeners).
     */
    private val listeners = ArrayList<WeakReference<(WeatherChangedMsg) -> Unit>>()

    /**
     * Built on first access from the entry stored under "LOCS:1". Entries that fail
     * CommonUtil.moreThan(locationId, 0) are skipped, so the non-null assertion on the key only
     * runs for kept entries. A ConcurrentHashMap is used because getWeather writes to it from IO
     * threads.
     */
    internal val cacheMap: MutableMap<Int, LocationWeatherDO> by lazy {
            val result = ConcurrentHashMap<Int, LocationWeatherDO>()
            val holder: WeatherCacheHolder? = CacheClient.INSTANCE
                .get<WeatherCacheHolder>("LOCS:1", WeatherCacheHolder::class.java)
            if (holder?.locations.isNullOrEmpty()) {
                result
            } else {
                holder!!.locations!!.filter { CommonUtil.moreThan(it.locationId, 0) }
                    .forEach {
                        result[it.locationId!!] = it
                    }
                result
            }
        }

    /**
     * Holds entries from fillSearchLocation (and refreshes of them by getWeather) that are not yet
     * saved; saveCache never writes this map.
     */
    internal val tmpWeatherCache: MutableMap<Int, LocationWeatherDO> = ConcurrentHashMap()

    /**
     * Listeners are compared by lambda equality, so adding the same lambda reference twice keeps a
     * single entry.
     */
    fun addListener(listener: (WeatherChangedMsg) -> Unit) {
        synchronized(listeners) {
            if (listeners.any {
                    it.get() == listener
                }) {
                return@synchronized
            }
            listeners.add(WeakReference(listener))
        }
    }

    /**
     * An explicit iterator is used so cleared references can be removed during the same pass.
     * After delivery, msg.from is set to null so the message no longer refers to the sender.
     */
    internal fun notifyListeners(msg: WeatherChangedMsg) {
        synchronized(listeners) {
            listeners.iterator()
                .apply {
                    while (hasNext()) {
                        val next = next()
                        if (next.get() == null) {
                            remove()
                            continue
                        }
                        // the listener that caused the change is not notified
                        if (next.get() == msg.from) {
                            continue
                        }
                        next.get()!!.invoke(msg)
                    }
                }
            msg.from = null
        }
    }

    /**
     * Writes the whole map each time, in the map's iteration order rather than by sort value.
     */
    internal fun saveCache() {
        val holder = WeatherCacheHolder().apply {
            this.locations = cacheMap.values.toList()
        }
        CacheClient.INSTANCE.put("LOCS:1", holder)
    }

    /**
     * Ordering comes from LocationWeatherDO's own comparison, so callers get the list in that
     * order rather than map order.
     */
    fun getLocationsCache(): List<LocationWeatherDO> {
        return cacheMap.values.toList()
            .sorted()
    }

    fun getLocationsCache(locationId: Int): LocationWeatherDO? = cacheMap[locationId]

    /**
     * An unknown id is only reported and returns early: nothing is saved and no DELETE is sent.
     */
    fun delItem(locationId: Int, from: ((WeatherChangedMsg) -> Unit)?) {
        if (cacheMap[locationId] == null) {
            LogUtil.safeAssert("LocationWeatherManager", "$locationId to delete not exist")
            return
        }
        cacheMap.remove(locationId)
        saveCache()
        notifyListeners(WeatherChangedMsg(from = from, type = WeatherChangedTypeEnum.DELETE, changedLocationId = locationId))
    }

    /**
     * Three outcomes: a new id is stored and sends ADD, an entry that sameAs says is equal does
     * nothing, and anything else replaces the old entry and sends UPDATED.
     */
    fun addItem(locationId: Int, data: LocationWeatherDO, from: ((WeatherChangedMsg) -> Unit)?) {
        val old = cacheMap[locationId]
        if (old == null) {
            cacheMap[locationId] = data
            saveCache()
            notifyListeners(WeatherChangedMsg(from = from, type = WeatherChangedTypeEnum.ADD, changedLocationId = locationId))
            return
        }
        if (old.sameAs(data)) {
            return
        }
        cacheMap[locationId] = data
        saveCache()
        notifyListeners(WeatherChangedMsg(from = from, type = WeatherChangedTypeEnum.UPDATED, changedLocationId = locationId))
    }

    /**
     * Throws if no entry for locationId is in tmpWeatherCache, so fillSearchLocation must have
     * filled it first.
     */
    fun addItem(locationId: Int, from: ((WeatherChangedMsg) -> Unit)? = null) {
        val old = cacheMap[locationId]
        val tmpData = tmpWeatherCache[locationId]
        if (tmpData == null) {
            throw RuntimeException("no cache for $locationId")
        } else {
            // The new entry gets one more than the last sort value, e.g. last sort 3 gives 4; with
            // no saved location it follows the current location's slot. The entry also stays in
            // tmpWeatherCache, so both maps hold the same object.
            val sort = getLocationsCache().lastOrNull()?.sort ?: LocationWeatherDO.SORT_LOCAL
            if (old == null) {
                tmpData.sort = sort + 1
                cacheMap[locationId] = tmpData
                saveCache()
                notifyListeners(WeatherChangedMsg(from = from, type = WeatherChangedTypeEnum.ADD, changedLocationId = locationId))
                return
            }
            if (old.sameAs(tmpData)) {
                return
            }
            cacheMap[locationId] = tmpData
            saveCache()
            notifyListeners(WeatherChangedMsg(from = from, type = WeatherChangedTypeEnum.UPDATED, changedLocationId = locationId))
        }
    }

    /**
     * The map goes from locationId to its new sort value. Unknown ids are reported and skipped,
     * and the map is still saved with one RESORT message and a null changedLocationId, even when
     * no id matched.
     */
    fun resort(map: Map<Int, Int>, from: ((WeatherChangedMsg) -> Unit)? = null) {
        for (entry in map.entries) {
            val item = cacheMap[entry.key]
            if (item == null) {
                LogUtil.safeAssert("LocationWeatherManager", "resort not exist ${entry.key}")
            }
            item?.sort = entry.value
        }
        saveCache()
        notifyListeners(WeatherChangedMsg(from = from, type = WeatherChangedTypeEnum.RESORT, changedLocationId = null))
    }

    private fun getWeatherCache(locationId: Int): LocationWeatherDO? {
        return cacheMap[locationId]?.clone()
    }

    /**
     * Returns the saved list with no network call when the current-location entry already has
     * weather. Otherwise getWeather locates with that entry's id, or null when there is none.
     * getWeather then saves and notifies on its own, and the result is stored and saved once more
     * here.
     */
    suspend fun initLocation(context: Context, from: ((WeatherChangedMsg) -> Unit)? = null): WbsResponse<List<LocationWeatherDO>> {
        return withContext(Dispatchers.IO) {
            val cache = getLocalWeatherCache()
            if (cache?.weather != null) {
                return@withContext WbsResponse.success(getLocationsCache())
            }

            val weatherRes = getWeather(context, cache?.locationId, locate = true, scene = WbsScene.HOME_AUTO_REFRESH,
                from = from)
            if (!weatherRes.isValid()) {
                return@withContext WbsResponse.error(weatherRes.errorMsg)
            }
            cacheMap[weatherRes.data!!.locationId!!] = weatherRes.data!!
            saveCache()
            WbsResponse.success(getLocationsCache())
        }
    }

    suspend fun getWeather(context: Context, locationId: Int?,
                           allowWeatherCache: Boolean = true,
                           locate: Boolean = false,
                           allowLocateCache: Boolean = true,
                           allowLocateError: Boolean = true,
                           loadAir: Boolean = false,
                           scene: WbsScene, from: ((WeatherChangedMsg) -> Unit)? = null,
                           updateWidget: Boolean = true): WbsResponse<LocationWeatherDO> {
        return withContext(Dispatchers.IO) {
            // tmp marks an entry taken from tmpWeatherCache; getNew marks that something was
            // located or fetched, so the result must be saved and announced.
            var tmp = false
            var getNew = false
            // With no id, the existing current-location entry is used, or a fresh locate builds
            // one with ID_LOCAL and SORT_LOCAL. In both cases getNew is set, so the result is
            // saved and sent as ADD even when nothing was fetched.
            val cache: LocationWeatherDO? = if (locationId == null) {
                if (!locate) {
                    LogUtil.safeAssert("LocationWeatherManager", "locationId null, and request not locate??")
                }
                val tmpC = getLocalWeatherCache()
                if (tmpC != null) {
                    tmpC
                } else {
                    val lo = locator.locate(context, allowLocateCache)
                    if (!lo.succeed) {
                        return@withContext WbsResponse.error(CommonError.LOCATE_ERROR)
                    }
                    lo.toLocationWeatherDO(LocationWeatherDO.ID_LOCAL, LocationWeatherDO.SORT_LOCAL)
                }.also {
                    getNew = true
                }
            } else {
                var entry = cacheMap[locationId]
                if (entry == null) {
                    tmp = true
                    entry = tmpWeatherCache[locationId]
                }
                if (entry == null) {
                    LogUtil.logE("LocationWeatherManager", "cache is null")
                    return@withContext WbsResponse.error(CommonError.FATAL_ERROR)
                }
                // Only saved entries are relocated, and needLocate only passes for
                // current-location entries whose last locate is older than minLocateInterval.
                if (!tmp && entry.needLocate(locate)) {
                    val lo = locator.locate(context, allowLocateCache)
                    getNew = true
                    if (lo.succeed) {
                        val tmpW = lo.toLocationWeatherDO(LocationWeatherDO.ID_LOCAL,
                            entry.sort!!
                        )
                        // A cached fix whose time matches the entry's last locate is the same
                        // position, so the old weather and its fetch time are kept and
                        // needRefreshWeather can skip a new request.
                        if (lo.cache == true && lo.lastUpdateTime == entry.lastLocateTime) {
                            tmpW.weather = entry.weather
                            tmpW.weatherFetchedTime = entry.weatherFetchedTime
                        }
                        entry = tmpW
                    } else {
                        LogUtil.logE("LocationWeatherManager", "Locate error")
                        // When allowLocateError is true, a failed locate falls through and uses
                        // the old entry as it is.
                        if (!allowLocateError) {
                            return@withContext WbsResponse.error(CommonError.LOCATE_ERROR)
                        }
                    }
                }
                entry
            }
            // The user check comes after locating but before any weather request.
            if (!UserManager.login().isUserValid()) {
                return@withContext WbsResponse.error(CommonError.USER_ERROR)
            }
            // The entry is changed in place. When it was not replaced by a new locate, it is the
            // same object held in cacheMap or tmpWeatherCache. Air data is cleared because it
            // belonged to the old forecast, and the forecast's location is removed because the
            // entry already holds it.
            if (cache!!.needRefreshWeather(allowWeatherCache)) {
                cache.air = null
                val req = cache.toWeatherReq(scene = scene)!!
                val wbsRes = WbsWeatherApiInstance.forecast(req)
                getNew = true
                if (!wbsRes.isValid()) {
                    LogUtil.logE("LocationWeatherManager", "Get Weather error ${CommonUtil.toJsonStr(wbsRes)}")
                    return@withContext WbsResponse.error(wbsRes.errorMsg)
                }
                cache.weather = wbsRes.data!!
                cache.weatherFetchedTime = System.currentTimeMillis()
                cache.weather?.location = null
            }
            // Air is loaded only on request, and only when something new was fetched or no air
            // data is held. A failed air request is logged and does not fail the result.
            if (loadAir && (getNew || cache.air == null) && cache.weather != null) {
                val air = cache.toAirReq(WbsScene.AIR_CONDITION)
                if (air != null) {
                    val wbsRes = WbsWeatherApiInstance.airNow(air)
                    if (wbsRes.isValid()) {
                        cache.air = wbsRes.data
                    } else {
                        LogUtil.logE("LocationWeatherManager", "load air for ${locationId} failed: ${wbsRes}")
                    }
                }
            }
            // Unsaved entries go back to tmpWeatherCache with no save or message. Saved entries
            // are written only when getNew is set, and the message is ADD only for the no-id path.
            if (tmp) {
                tmpWeatherCache[locationId!!] = cache
            } else if (getNew) {
                cacheMap[cache.locationId!!] = cache
                saveCache()
                notifyListeners(
                    WeatherChangedMsg(
                        from = from,
                        type = if (locationId == null) WeatherChangedTypeEnum.ADD else WeatherChangedTypeEnum.UPDATED,
                        changedLocationId = cache.locationId!!
                    )
                )
                if (updateWidget) {
                    WidgetUpdateUtil.updateWidgets(context, force = true, arrayOf(cache.locationId!!))
                }
            }
            return@withContext WbsResponse.success(cache)
        }
    }

    /**
     * True when the id is not saved, when a current-location entry is due for a locate, or when
     * its weather is due under the cached-weather rules.
     */
    fun shouldRequestForUpdate(locationId: Int): Boolean {
        val cache = getLocationsCache(locationId)
        return cache == null ||
                cache.needLocate(true) ||
                cache.needRefreshWeather(true)
    }

    /**
     * A null lastLocateTime counts as 0, which makes duration the whole current time, so any
     * current entry with no locate time is due.
     */
    internal fun LocationWeatherDO.needLocate(locate: Boolean): Boolean {
        val now = System.currentTimeMillis()
        val duration = now - (this.lastLocateTime ?: 0L)
        return this.isCurrent && locate && duration > config.minLocateInterval
    }

    /**
     * No weather means a refresh is due. With the cache allowed, current-location entries refresh
     * after defaultWeatherInterval and every entry after nonAccurateWeatherInterval. Without the
     * cache, only minWeatherInterval has to pass.
     */
    internal fun LocationWeatherDO.needRefreshWeather(allowWeatherCache: Boolean): Boolean {
        val now = System.currentTimeMillis()
        val duration = now - this.lastWeatherTime
        return weather == null ||
                (allowWeatherCache && ((this.isCurrent && duration >= config.defaultWeatherInterval) || duration >= config.nonAccurateWeatherInterval)) ||
                (!allowWeatherCache && (duration >= config.minWeatherInterval))
    }

    /**
     * Returns the first current-location entry in map order, or null when none is saved.
     */
    internal fun getLocalWeatherCache(): LocationWeatherDO? {
        return cacheMap.values.firstOrNull { it.isCurrent }
    }

    /**
     * The new id comes from ensureLocationId, given the saved keys. A response without a location
     * counts as a network error.
     */
    suspend fun fillSearchLocation(location: SearchLocationItem): WbsResponse<LocationWeatherDO> {
        if (location.searchHint.isNullOrBlank()) {
            LogUtil.safeAssert("LocationWeatherManager", "why is hint blank??")
            return WbsResponse.error(CommonError.FATAL_ERROR)
        }
        val locId = location.ensureLocationId(cacheMap.keys)
        val req = location.toWeatherReq(
            true,
            true,
            location.searchHint,
            location.searchName,
            WbsScene.SEARCH_RESULT
        )!!
        val res = WbsWeatherApiInstance.forecast(req)
        if (!res.isValid() || res.data?.location == null) {
            return WbsResponse.error(CommonError.NETWORK_ERROR)
        }
        val weather = res.data!!
        val loc = weather.location!!
        // The location is moved out of the forecast into the entry, which gets sort 0 and the
        // fetch time. It is stored only in tmpWeatherCache, with no save and no message.
        weather.location = null
        val weatherDO = loc.toLocationWeatherDO(LocationTypeEnum.LOCATION_TYPE_CHOSEN, locId, 0)
        weatherDO.weather = weather
        weatherDO.weatherFetchedTime = System.currentTimeMillis()
        tmpWeatherCache[locId] = weatherDO
        return WbsResponse.success(weatherDO)
    }

}
