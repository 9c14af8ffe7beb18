/*
 * Keeps one LiveData of WeatherListData per location id, built from LocationWeatherManager's cache
 * and kept current by a listener registered with the manager. initContainer logs in and loads the
 * location list, and locationListChanged merges that list into the map. activityState tells the
 * host when the set or order of locations changes; dataSetChanged then diffs the sorted id list
 * into a WeatherPageAdapter, and createFragment builds one page per id. Pages get their LiveData
 * through init and request new weather through refresh, which runs manager calls one at a time
 * behind a mutex. fillSearchLocation serves the preview sheet with its own one-shot LiveData.
 */
package top.cyvatia.weather.ui.weather

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import top.cyvatia.weather.base.user.UserManager
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.data.model.convertToListData
import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.data.wbs.res.isUserValid
import top.cyvatia.weather.data.wbs.res.SearchLocationItem
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.repository.locate.WeatherChangedMsg
import top.cyvatia.weather.repository.locate.WeatherChangedTypeEnum
import top.cyvatia.weather.ui.weather.adapter.CardMode
import top.cyvatia.weather.ui.weather.adapter.WeatherPageAdapter
import top.cyvatia.weather.ui.weather.data.WeatherListData
import top.prinetec.base.entity.CommonError
import top.prinetec.base.entity.genErrorInfo
import top.prinetec.base.entity.isValid
import top.prinetec.base.util.LogUtil

private const val TAG = "WeatherViewModel"

class WeatherViewModel : ViewModel() {
    /**
     * Pairs a load state with an optional error message. CHANGED means the id list should be
     * diffed again.
     */
    val activityState = MutableLiveData<Pair<LoadState, String?>>(LoadState.INIT to null)
    /**
     * Concurrent map because coroutines on the IO dispatcher and calls on the main thread both
     * read and write it.
     */
    private val map: MutableMap<Int, MutableLiveData<WeatherListData>> = ConcurrentHashMap()

    /**
     * Lazy, so the same lambda instance is registered in init and passed to initLocation and
     * getWeather.
     */
    private val listener: (WeatherChangedMsg) -> Unit by lazy {
        { msg ->
            val changedLocationId: Int? = msg.changedLocationId
            when (msg.type) {
                WeatherChangedTypeEnum.UPDATED -> {
                    // UPDATED, DELETE and ADD all dereference the id with !!, so a message with a
                    // null id throws.
                    val data = map[changedLocationId!!]
                    if (data == null) {
                        LogUtil.safeAssert(TAG, "Why is old updated weather empty?? $changedLocationId")
                    }
                    val locationsCache = LocationWeatherManager.getLocationsCache(changedLocationId)
                    if (locationsCache == null) {
                        LogUtil.safeAssert(TAG, "Why is updated weather empty?? $changedLocationId")
                    } else {
                        // If no entry exists for the id, the assert above only logs and nothing is
                        // posted.
                        data?.postValue(
                                convertToListData(locationsCache)
                        )
                    }
                }
                WeatherChangedTypeEnum.RESORT -> {
                    LocationWeatherManager.getLocationsCache()
                            .filter { it.locationId != null }
                            .filter { it.sort != null }
                            .forEach {
                                // Sort is written into the current values in place, without
                                // posting, so observers are not notified. Only the CHANGED state
                                // below makes the host read the order again through getIdList.
                                map[it.locationId!!]?.value?.sort = it.sort!!
                            }

                    activityState.postValue(LoadState.CHANGED to null)
                }
                WeatherChangedTypeEnum.DELETE -> {
                    map.remove(changedLocationId!!)
                    activityState.postValue(LoadState.CHANGED to null)
                }
                WeatherChangedTypeEnum.ADD -> {
                    val locationsCache = LocationWeatherManager.getLocationsCache(changedLocationId!!)
                    if (locationsCache == null) {
                        LogUtil.safeAssert(TAG, "Why is added weather empty?? $changedLocationId")
                    } else {
                        // Puts a new LiveData under the id and replaces any existing entry.
                        map[changedLocationId] = MutableLiveData(convertToListData(locationsCache))
                        activityState.postValue(LoadState.CHANGED to null)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Ids in the natural order of WeatherListData; entries whose LiveData holds null are left out.
     * Example: values with ids 7 and 3, where 3 compares lower, yield [3, 7].
     */
    private fun getIdList(): MutableList<Int> = map.map { it.value.value }.filterNotNull()
            .sorted().map { it.locationId }.toMutableList()

    /**
     * Serialises the getWeather calls from refresh, so at most one runs at a time per view model.
     */
    private val lock = Mutex()

    companion object {
        const val DEFAULT_KEY = "WeatherViewModel:Default"
    }

    /**
     * Fills the map from the cache before any network call, so pages can be created right away.
     * Cache entries without an id, or that convert to null, are skipped.
     */
    init {
        LocationWeatherManager.getLocationsCache()
                .filter { it.locationId != null }
                .map {
                    convertToListData(it)
                }.filterNotNull()
                .forEach {
                    map[it.locationId] = MutableLiveData(it)
                }

        LocationWeatherManager.addListener(listener)
    }

    /**
     * When reload is true, LOADING is not set, so the current screen stays while the reload runs.
     */
    fun initContainer(context: Context, reload: Boolean) {
        LogUtil.logI(TAG, "initContainer $context $reload")
        if (!reload) {
            activityState.value = LoadState.LOADING to null
        }
        viewModelScope.launch(Dispatchers.Main) {
            // 1. 登陆
            val login = UserManager.login(reload)
            if (!login.isUserValid()) {
                // Set directly because this coroutine runs on the main dispatcher.
                activityState.value = LoadState.FAILED to CommonError.USER_ERROR.errorMsg
                return@launch
            }
            // 2. 初始化列表
            val response = LocationWeatherManager
                    .initLocation(context, listener)
            if (response.isValid()) {
                locationListChanged(response.data!!)
            } else {
                activityState.postValue(LoadState.FAILED to response.genErrorInfo())
            }
        }
    }

    /**
     * Synchronized with dataSetChanged on the same instance, so the map is not rebuilt while ids
     * are being diffed.
     */
    @Synchronized
    private fun locationListChanged(newList: List<LocationWeatherDO>) {
        // An empty list leaves both the map and the state unchanged.
        if (newList.isEmpty()) {
            LogUtil.safeAssert(TAG, "new list cannot be null")
            return
        }

        // 3. 初始化完成
        val idList: MutableList<Int> = getIdList()

        newList.filter { it.locationId != null }
                .map { convertToListData(it) }
                .filterNotNull()
                .forEach {
                    if (idList.contains(it.locationId)) {
                        map[it.locationId]?.postValue(it)
                        idList.remove(it.locationId)
                    } else {
                        map[it.locationId] = MutableLiveData(it)
                    }
                }

        idList.forEach {
            map.remove(it)
        }

        activityState.postValue(LoadState.CHANGED to null)
    }

    fun init(locationId: Int): MutableLiveData<WeatherListData>? {
        // Null for an id that is not in the map.
        return map[locationId]
    }

    fun refresh(context: Context, locationId: Int, init: Boolean, force: Boolean) {
        // Captured before the request so the new weatherKey can be compared with what the page
        // shows.
        val oldValue = map[locationId]
        if (oldValue == null) {
            LogUtil.safeAssert(TAG, "location id $locationId is invalid")
        }
        LogUtil.logI(TAG, "refreshing for $locationId")
        viewModelScope.launch(Dispatchers.IO) {
            val response = lock.withLock {
                // force picks the manual-refresh scene; otherwise the auto-refresh scene is used.
                val scene = if (force) WbsScene.MANUAL_REFRESH
                else WbsScene.HOME_AUTO_REFRESH
                LocationWeatherManager.getWeather(
                        context, locationId, init, true, init,
                        true, scene = scene, from = listener
                )
            }
            if (response.isValid()) {
                // With the same weatherKey, the existing object is flagged needRefresh false and
                // posted again. The page then stops its spinner but does not redraw its cards.
                if (response.data?.weatherKey == oldValue?.value?.weatherKey) {
                    Log.i(TAG, "refresh succeed for $locationId, but no need to refresh list")
                    val value = map[locationId]?.value?.apply {
                        needRefresh = false
                    }
                    map[locationId]?.postValue(value)
                } else {
                    Log.i(TAG, "refresh succeed for $locationId")
                    map[locationId]?.postValue(convertToListData(response.data!!))
                }
            } else {
                // On failure nothing is posted to the page's LiveData.
                LogUtil.logE(TAG, "refresh failed for $locationId ${response.errorMsg}")
            }
        }
    }

    @Synchronized
    fun dataSetChanged(adapter: WeatherPageAdapter) {
        // Old ids come from the adapter and new ids from the map. The adapter's list is swapped
        // before dispatch so its callbacks see the new list.
        val dataList = adapter.dataList
        val idList = getIdList()
        adapter.dataList = idList

        // Move detection is on, so a RESORT shows up as moved pages rather than as removals and
        // inserts.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return dataList.size
            }

            override fun getNewListSize(): Int {
                return idList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return dataList[oldItemPosition] == idList[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Always false, so every kept page is reported as changed and bound again.
                return false
            }

        }, true)

        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Throws for an id missing from the map, so pages are only made for known locations.
     */
    fun createFragment(locationId: Int): Fragment = if (map[locationId] == null) {
        throw NoSuchElementException("invalid locationId $locationId")
    } else {
        WeatherFragment.newInstance(locationId)
    }

    private var ensuringWeather: MutableLiveData<WeatherListData>? = null

    fun fillSearchLocation(location: SearchLocationItem): MutableLiveData<WeatherListData> {
        ensuringWeather = null
        ensuringWeather = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val response = LocationWeatherManager.fillSearchLocation(location)
            if (response.isValid()) {
                // Cards are built in PREVIEW mode for the search sheet.
                ensuringWeather?.postValue(convertToListData(response.data!!, CardMode.PREVIEW))
            } else {
                ensuringWeather?.postValue(null)
            }
        }
        // If the search response is invalid, the returned LiveData receives null.
        return ensuringWeather!!
    }
}
