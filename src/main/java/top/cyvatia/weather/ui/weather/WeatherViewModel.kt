package top.cyvatia.weather.ui.weather

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import top.cyvatia.weather.ui.weather.data.WeatherListData
import top.prinetec.base.util.CommonUtil
import top.prinetec.base.util.LogUtil

private const val TAG = "WeatherViewModel"

class WeatherViewModel : ViewModel() {

    private val s = recover()
    /**
     * `as?` checks only that it is a MutableMap, not the element types. Anything else falls back
     * to an empty map.
     */
    private val paletteMap: MutableMap<Int, PaletteInfo> = s[0] as? MutableMap<Int, PaletteInfo>
        ?: mutableMapOf()
    private val weatherMap: MutableMap<Int, MutableLiveData<WeatherListData>> =
        s[1] as? MutableMap<Int, MutableLiveData<WeatherListData>> ?: mutableMapOf()

    private val paletteRepository: PaletteRepository by CommonUtil.lazyUnsafe {
        PaletteRepository.getInstance()
    }
    private val weatherRepository: WeatherRepository by CommonUtil.lazyUnsafe {
        WeatherRepository.getInstance()
    }

    fun getWeather(locationId: Int): LiveData<WeatherListData>? {
        // A location that is already cached returns its existing LiveData without calling the
        // repository.
        if (weatherMap.containsKey(locationId)) {
            return weatherMap[locationId]
        }

        return weatherMap.putIfAbsent(
            locationId,
            weatherRepository.getWeather(viewModelScope, locationId)
        )
    }

    fun refresh(context: Context, locationId: Int, init: Boolean, force: Boolean) {
        // The repository is fetched per call with the caller's context.
        val locationRepository by CommonUtil.lazyUnsafe { LocationRepository.getInstance(context) }
        locationRepository.refreshLocation(viewModelScope, locationId, init, force)
    }

    /**
     * Goes straight to the repository and bypasses the weatherMap cache.
     */
    fun init(locationId: Int): MutableLiveData<WeatherListData>? {
        LogUtil.logI(TAG, "init:$locationId")
        return weatherRepository.getWeather(viewModelScope, locationId)
    }

    override fun onCleared() {
        super.onCleared()
    }
}
