/*
 * Lets a list item report an integer type through getType.
 */
package top.cyvatia.weather.data.list

interface WeatherListType {
    fun getType(): Int
}
