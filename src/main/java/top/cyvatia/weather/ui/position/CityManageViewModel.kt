/*
 * Drives a city search and the saved-city list screen. Typed text goes through onTextChanged,
 * which either serves a cached result or schedules fetchResultRunnable after a delay. The runnable
 * calls the location search API, and both paths publish through postValue into one shared
 * SearchResModel in locationList. Saved cities come from LocationWeatherManager: updateList diffs
 * its cache into the adapter, onItemResort sends the adapter order back, and the registered
 * listener reports additions and deletions through activityState.
 */
package top.cyvatia.weather.ui.position

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import top.cyvatia.weather.data.wbs.req.LocationSearchReq
import top.cyvatia.weather.data.wbs.res.SearchLocationDTO
import top.cyvatia.weather.data.wbs.res.SearchLocationItem
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.repository.locate.WeatherChangedMsg
import top.cyvatia.weather.repository.locate.WeatherChangedTypeEnum
import top.cyvatia.weather.repository.retrofit.WbsLocationApiInstance
import top.cyvatia.weather.ui.position.list.LocationAdapter
import top.cyvatia.weather.ui.weather.LoadState
import top.cyvatia.weather.ui.weather.WeatherPreviewFragment
import top.prinetec.base.component.BaseFragment
import top.prinetec.base.entity.isValid
import top.prinetec.base.message.TaskThread
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil

class CityManageViewModel : ViewModel() {
    @Volatile
    var lastHint: String? = null

    var locationList: MutableLiveData<SearchResModel> = MutableLiveData(SearchResModel())
    val activityState: MutableLiveData<LoadState> = MutableLiveData(LoadState.INIT)

    // search results already fetched, keyed by hint
    private val cacheMap: MutableMap<String, SearchLocationDTO> = ConcurrentHashMap()
    /**
     * Must stay declared above the init block, because property initializers and init run in
     * source order and init registers this lambda. Only ADD and DELETE post CHANGED; other change
     * types are ignored.
     */
    private val listener: (WeatherChangedMsg) -> Unit = {
        val locationId = it.changedLocationId
        when (it.type) {
            WeatherChangedTypeEnum.ADD, WeatherChangedTypeEnum.DELETE -> activityState.postValue(LoadState.CHANGED)
            else -> {}
        }
    }

    init {
        LocationWeatherManager.addListener(listener)
    }

    /**
     * Always returns true. The same trimmed text as before does nothing, so "Paris" followed by "
     * Paris" starts no second search.
     */
    fun onTextChanged(hint: String?, certain: Boolean): Boolean {
        if (hint?.isNotBlank() == true) {
            hint.trim().apply {
                if (this == lastHint) return true
            }
            lastHint = hint.trim()
            // Cancels any pending fetch, so only the last hint typed within the delay is searched.
            TaskThread.removeMain(fetchResultRunnable)
            cacheMap[hint.trim()]?.apply {
                postValue(this, SearchResModel.SEARCH_STATUS_SUCCESS)
                return true
            }
            // With certain=true the search runs at once; otherwise each new hint restarts the
            // delay.
            TaskThread.postMain(if (certain) 0 else SEARCH_DELAY, fetchResultRunnable)
            return true
        }
        if (hint == null || hint.isBlank()) {
            lastHint = ""
            postValue(null, SearchResModel.SEARCH_STATUS_DEFAULT)
        }
        return true
    }

    // status: 0 cleared, 1 searching, 2 no results, 3 results
    fun postValue(data: SearchLocationDTO?, status: Int) {
        // Mutates the SearchResModel held by locationList and reposts that same instance rather
        // than a new one. A SUCCESS call with an empty results list is reported as EMPTY_RES.
        locationList.value?.hint = lastHint ?: ""
        locationList.value?.list = data?.results ?: listOf()
        locationList.value?.status = if (status == SearchResModel.SEARCH_STATUS_SUCCESS && locationList.value?.list?.isEmpty() == true)
            SearchResModel.SEARCH_STATUS_EMPTY_RES else status
        locationList.postValue(locationList.value)
    }

    fun showLocationPreview(fragment: BaseFragment, item: SearchLocationItem) {
        LogUtil.logI(TAG, "location tapped: ${CommonUtil.toJsonStr(item)}")
        val newFragment = WeatherPreviewFragment.newInstance(item)
        newFragment.show(fragment.parentFragmentManager, "WeatherPreviewFragment")
    }

    fun onItemDelete(locationId: Int, adapter: LocationAdapter) {
        LocationWeatherManager.delItem(locationId, listener)
    }

    fun onItemResort(adapter: LocationAdapter) {
        val list = adapter.list ?: return

        // Maps each locationId to its adapter position. For example, cache [7, 3, 9] with adapter
        // order [3, 9, 7] gives {3:0, 9:1, 7:2}.
        val tmpMap = HashMap<Int, Int>()
        val remain = ArrayList<Int>().apply {
            val all = LocationWeatherManager.getLocationsCache().map { it.locationId!! }
            addAll(all)
        }
        list.forEachIndexed { index, locationWeatherDO ->
            val key = locationWeatherDO.locationId!!
            // An adapter id missing from the manager's cache, including a repeated id, stops the
            // method before resort is called.
            if (key in remain) {
                remain.remove(key)
            } else {
                LogUtil.safeAssert(TAG, "onItemResort item not equal $key")
                return
            }
            tmpMap[key] = index
        }
        // Ids still left in remain are only logged; the resort still runs with the partial map.
        if (remain.isNotEmpty()) {
            LogUtil.safeAssert(TAG, "onItemResort item has left ${CommonUtil.toJsonStr(remain)}")
        }

        LocationWeatherManager.resort(tmpMap)
    }

    fun updateList(adapter: LocationAdapter) {
        // The old list is captured before the adapter gets the new one, because the diff compares
        // the two. The adapter must hold the new list before dispatchUpdatesTo, so that rebinding
        // reads new items.
        val data = adapter.list
        val newList = LocationWeatherManager.getLocationsCache()
        adapter.list = newList.toMutableList()
        val callback: DiffUtil.Callback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return data?.size ?: 0
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            // Rows match by locationId and count as unchanged while weatherKey is equal.
            // detectMoves=true lets reordered cities show as moves.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data!![oldItemPosition].locationId == newList[newItemPosition].locationId
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return data!![oldItemPosition].weatherKey == newList[newItemPosition].weatherKey
            }
        }
        val diffResult = DiffUtil.calculateDiff(callback, true)
        diffResult.dispatchUpdatesTo(adapter)
    }

    private val fetchResultRunnable = Runnable {
        viewModelScope.launch {
            // The hint is read once when the coroutine starts. After the suspending call, the
            // response is used only if lastHint still equals it, so replies to older queries are
            // dropped. Only valid responses are cached.
            lastHint.apply {
                if (isNullOrBlank()) {
                    return@launch
                }
                postValue(null, SearchResModel.SEARCH_STATUS_SEARCHING)
                val response = WbsLocationApiInstance.searchLocations(LocationSearchReq(this))
                if (lastHint == this && response.isValid()) {
                    cacheMap[this] = response.data!!
                    postValue(response.data!!, SearchResModel.SEARCH_STATUS_SUCCESS)
                } else if (lastHint == this) {
                    // A failed search ends as "no result" rather than staying at "searching".
                    postValue(null, SearchResModel.SEARCH_STATUS_EMPTY_RES)
                }
            }
        }
    }
}

/**
 * Delay in milliseconds before a search for input that is not marked certain.
 */
private const val SEARCH_DELAY: Long = 800L
private const val TAG = "SearchLocationViewModel"
