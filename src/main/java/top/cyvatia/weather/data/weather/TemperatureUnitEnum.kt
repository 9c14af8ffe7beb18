/*
 * Parses a unit string, matching FAHRENHEIT in any letter case; null or any other text yields
 * CELSIUS.
 */
package top.cyvatia.weather.data.weather

enum class TemperatureUnitEnum {

    CELSIUS, FAHRENHEIT;

    companion object {

        fun parse(unit: String?): TemperatureUnitEnum {
            return if (unit?.uppercase() == FAHRENHEIT.name) {
                FAHRENHEIT
            } else {
                CELSIUS
            }
        }
    }

}
