/*
 * A message that carries the kind of weather change, the affected location id, and an optional
 * source callback.
 */
package top.cyvatia.weather.repository.locate

import top.prinetec.base.message.MsgType

class WeatherChangedMsg(
    val type: WeatherChangedTypeEnum,
    val changedLocationId: Int?,
    /**
     * 消息来源视图
     */
    var from: ((WeatherChangedMsg) -> Unit)?
) : MsgType
