/*
 * Checks rules of the weather data under Robolectric: turning a partial forecast into cards, a
 * change notice that skips the listener that sent it, and the ages at which a place's weather is
 * fetched again. The helper place builds a LocationWeatherDO whose fetch time lies a given number
 * of minutes in the past. Each test starts from that record.
 */
package top.cyvatia.weather.data

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.data.model.convertToListData
import top.cyvatia.weather.data.wbs.res.DailyWeatherBean
import top.cyvatia.weather.data.wbs.res.DailyWeatherDTO
import top.cyvatia.weather.data.wbs.res.LocationTypeEnum
import top.cyvatia.weather.data.wbs.res.OtherWeatherDTO
import top.cyvatia.weather.data.wbs.res.RealTimeWeatherDTO
import top.cyvatia.weather.data.wbs.res.WeatherDTO
import top.cyvatia.weather.repository.locate.LocationWeatherManager
import top.cyvatia.weather.repository.locate.WeatherChangedMsg
import top.cyvatia.weather.ui.air.DailyAqiConditionAdapter
import top.cyvatia.weather.ui.view.RainForecastView
import top.cyvatia.weather.ui.weather.vh.CardWeatherAir
import top.cyvatia.weather.ui.weather.vh.CardWeatherInfo

/** Rules of the weather data: card conversion, change notices and when weather is fetched again. */
@RunWith(RobolectricTestRunner::class)
class WeatherRulesTest {
  /**
   * weatherFetchedTime is minutesOld minutes before now. For example, 20 gives now minus 1_200_000
   * ms. The Int is multiplied by a Long, so the result is a Long.
   */
  private fun place(type: LocationTypeEnum, minutesOld: Int) = LocationWeatherDO().apply {
    this.type = type.value
    locationId = 1
    sort = 1
    weather = WeatherDTO()
    weatherFetchedTime = System.currentTimeMillis() - minutesOld * 60_000L
  }

  @Test
  fun aPartialForecastConvertsToCards() {
    // Three days, an aqi the server could not give, a wind with no level.
    val days = (0..2).map { DailyWeatherBean(temMin = "1", temMax = "9", timeMillis = it * 86_400_000L) }
    // Replaces the empty WeatherDTO with one that has a current temperature, three days, and info
    // whose aqi is "-".
    val data = place(LocationTypeEnum.LOCATION_TYPE_CHOSEN, 0).apply {
      weather = WeatherDTO(now = RealTimeWeatherDTO(temperature = "5"), days = DailyWeatherDTO(true, days),
        info = OtherWeatherDTO(aqi_chn = "-", windDirection = "N"))
    }
    // An aqi of "-" must produce no air card. The wind direction must still appear among the info
    // card's entries.
    val cards = data.convertToListData().cards!!
    assertFalse(cards.any { it is CardWeatherAir })
    assertTrue(cards.filterIsInstance<CardWeatherInfo>().single().infos.any { it.value == "N" })
    // The daily aqi adapter still makes one row per day, three here, even though the aqi is
    // missing.
    assertEquals(3, DailyAqiConditionAdapter().apply { update(data.weather!!) }.itemCount)
    // A forecast with no minute entries: the rain chart draws its frame only.
    RainForecastView(RuntimeEnvironment.getApplication()).apply {
      // The array is empty and the layout is a fixed 600x200. The test passes as long as draw
      // throws nothing.
      intensityArray = floatArrayOf()
      layout(0, 0, 600, 200)
      draw(Canvas(Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888)))
    }
  }

  @Test
  fun aChangeIsNotSentBackToItsSender() {
    // Records which listeners fire, in the order they fire.
    val got = mutableListOf<String>()
    val other: (WeatherChangedMsg) -> Unit = { got += "other" }
    val sender: (WeatherChangedMsg) -> Unit = { got += "sender" }
    LocationWeatherManager.addListener(other)
    LocationWeatherManager.addListener(sender)
    // With from = sender, only the other listener may be called, even for an empty map.
    LocationWeatherManager.resort(emptyMap(), from = sender)
    assertEquals(listOf("other"), got)
  }

  @Test
  fun weatherIsFetchedAgainAfterItsInterval() = with(LocationWeatherManager) {
    // The current place after 15 minutes, any place after 30; a forced refresh not within 5.
    assertTrue(place(LocationTypeEnum.LOCATION_TYPE_FINE, 20).needRefreshWeather(true))
    // Twenty minutes is past the current (FINE) place's 15-minute interval but within a chosen
    // place's 30 minutes.
    assertFalse(place(LocationTypeEnum.LOCATION_TYPE_CHOSEN, 20).needRefreshWeather(true))
    assertTrue(place(LocationTypeEnum.LOCATION_TYPE_CHOSEN, 31).needRefreshWeather(true))
    // With false, only the 5-minute floor applies: 3 minutes old is not fetched again, 6 minutes
    // old is.
    assertFalse(place(LocationTypeEnum.LOCATION_TYPE_CHOSEN, 3).needRefreshWeather(false))
    assertTrue(place(LocationTypeEnum.LOCATION_TYPE_CHOSEN, 6).needRefreshWeather(false))
  }
}
