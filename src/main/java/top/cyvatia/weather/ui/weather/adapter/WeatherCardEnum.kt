/*
 * Registers each weather card kind as a pair: a factory that builds its view holder from a parent
 * and a delegate, and a converter that turns a LocationWeatherDO and a CardMode into a
 * WeatherCard, or null. The integer view type of each kind is its ordinal. The two lookup helpers
 * map a card, or a raw type, back to its entry by scanning the entries in declaration order.
 */
package top.cyvatia.weather.ui.weather.adapter

import android.view.ViewGroup

import top.cyvatia.weather.data.model.CardAdConverter
import top.cyvatia.weather.data.model.CardAirConverter
import top.cyvatia.weather.data.model.CardAlertsConverter
import top.cyvatia.weather.data.model.CardDaysConverter
import top.cyvatia.weather.data.model.CardHoursConverter
import top.cyvatia.weather.data.model.CardInfoConverter
import top.cyvatia.weather.data.model.CardMinutesConverter
import top.cyvatia.weather.data.model.CardNowConverter
import top.cyvatia.weather.data.model.CardPreviewConverter
import top.cyvatia.weather.data.model.CardRightsConverter
import top.cyvatia.weather.data.model.LocationWeatherDO
import top.cyvatia.weather.ui.weather.WeatherCardDelegate
import top.cyvatia.weather.ui.weather.vh.WeatherCard
import top.cyvatia.weather.ui.weather.vh.WeatherCardAdHolder
import top.cyvatia.weather.ui.weather.vh.WeatherCardAirViewHolder
import top.cyvatia.weather.ui.weather.vh.WeatherCardAlertsHolder
import top.cyvatia.weather.ui.weather.vh.WeatherCardDaysViewHolder
import top.cyvatia.weather.ui.weather.vh.WeatherCardHoursViewHolder
import top.cyvatia.weather.ui.weather.vh.WeatherCardInfoViewHolder
import top.cyvatia.weather.ui.weather.vh.WeatherCardMinutesViewHolder
import top.cyvatia.weather.ui.weather.vh.WeatherCardNowViewHolder
import top.cyvatia.weather.ui.weather.vh.WeatherCardPreviewHolder
import top.cyvatia.weather.ui.weather.vh.WeatherCardRightsHolder
import top.cyvatia.weather.ui.weather.vh.WeatherCardViewHolder

/**
 * dataBuilder has a nullable result, so a converter can return no card for a given location and
 * mode.
 */
enum class WeatherCardEnum(
  val constructor: (parent: ViewGroup, delegate: WeatherCardDelegate) -> WeatherCardViewHolder<*>,
  val dataBuilder: (item: LocationWeatherDO, mode: CardMode) -> WeatherCard?
) {
  /**
   * Declaration order fixes each ordinal and so each view type: CardNow is 0, CardHours 4 and
   * CardRights 9. Inserting or reordering an entry renumbers the type of every entry after it.
   */
  CardNow(::WeatherCardNowViewHolder, CardNowConverter),
  CardPreview(::WeatherCardPreviewHolder, CardPreviewConverter),
  CardMinutes(::WeatherCardMinutesViewHolder, CardMinutesConverter),
  CardAlerts(::WeatherCardAlertsHolder, CardAlertsConverter),
  CardHours(::WeatherCardHoursViewHolder, CardHoursConverter),
  CardDays(::WeatherCardDaysViewHolder, CardDaysConverter),
  CardAir(::WeatherCardAirViewHolder, CardAirConverter),
  CardInfo(::WeatherCardInfoViewHolder, CardInfoConverter),
  CardAd(::WeatherCardAdHolder, CardAdConverter),
  CardRights(::WeatherCardRightsHolder, CardRightsConverter)
}

/**
 * Types are the ordinals themselves, so they run densely from 0 to the entry count minus one.
 */
fun WeatherCardEnum.viewType() = ordinal

/**
 * Returns the first entry whose ordinal equals this card's getType(). A type with no entry, such
 * as 10 or -1, leaves match null.
 */
fun WeatherCard.getWeatherEnum(): WeatherCardEnum? {
  val wces = WeatherCardEnum.values()
  var match: WeatherCardEnum? = null
  for (i in wces.indices) {
    val wce = wces[i]
    if (wce.viewType() == getType()) {
      match = wce
      break
    }
  }
  return match
}

/**
 * Does the same scan for a bare int, so type 6 gives CardAir and an out-of-range type gives null.
 */
fun getWeatherEnumByType(type: Int): WeatherCardEnum? {
  val wces = WeatherCardEnum.values()
  var match: WeatherCardEnum? = null
  for (i in wces.indices) {
    val wce = wces[i]
    if (wce.viewType() == type) {
      match = wce
      break
    }
  }
  return match
}
