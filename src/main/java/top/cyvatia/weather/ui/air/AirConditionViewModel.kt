/*
 * Loads air-quality data for one location and publishes it to the screen. loadAir starts a
 * viewModelScope coroutine that moves to the IO dispatcher. There, loadAirInternal fetches weather
 * with air included and posts a new AirConditionData marked CHANGED or FAILED.
 */
package top.cyvatia.weather.ui.air

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.cyvatia.weather.R
import top.cyvatia.weather.data.wbs.req.WbsScene
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.ui.weather.LoadState
import top.prinetec.base.entity.isValid
import top.prinetec.base.util.ViewUtil

class AirConditionViewModel : ViewModel() {

    val data: MutableLiveData<AirConditionData> = MutableLiveData(AirConditionData())

    fun loadAir(context: Context, locationId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadAirInternal(context, locationId)
            }
        }
    }

    private suspend fun loadAirInternal(context: Context, locationId: Int) {
        val res = LocationWeatherManager.getWeather(
            context = context,
            locationId = locationId,
            loadAir = true,
            scene = WbsScene.HOME_AUTO_REFRESH
        )
        // A result counts as a success only if it is valid and carries air data; a valid result
        // without air is still treated as FAILED.
        val value = if (res.isValid() && res.data?.air != null) {
            // A copy of the LiveData value is changed here and then posted, so the main thread
            // never reads a half-written instance. The value is never null because it is
            // initialised with one.
            data.value!!.copy().also {
                it.state = LoadState.CHANGED
                it.weather = res.data!!.weather
                it.air = res.data!!.air
                it.title =
                    ViewUtil.toResString(
                        R.string.air_condition_in,
                        res.data!!.coarseDesc
                    )
            }
        } else {
            // On failure the copy keeps the previous air, weather and title, so only the state
            // changes in the posted value.
            data.value!!.copy().also { it.state = LoadState.FAILED }
        }
        // postValue is needed because this runs on an IO thread, where setting the value directly
        // is not allowed.
        data.postValue(value)
    }
}
