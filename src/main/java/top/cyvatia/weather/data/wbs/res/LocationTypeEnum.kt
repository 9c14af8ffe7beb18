/*
 * Maps integer location type codes to named kinds; parseType returns LOCATION_TYPE_INVALID for
 * null or unknown codes, such as 7.
 */
package top.cyvatia.weather.data.wbs.res

enum class LocationTypeEnum(
    val value: Int
) {

    LOCATION_TYPE_INVALID(0),
    LOCATION_TYPE_FINE(1),
    LOCATION_TYPE_COARSE(2),
    LOCATION_TYPE_CHOSEN(3),
    LOCATION_TYPE_CHOSEN_ACCURATE(4);

    companion object {

        fun parseType(type: Int?): LocationTypeEnum =
            values().find { it.value == type } ?: LOCATION_TYPE_INVALID

    }

}
