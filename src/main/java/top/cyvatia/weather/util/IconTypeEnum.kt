/*
 * Two icon styles, matching IconSet's simpleIcon and colorIcon fields by name.
 */
package top.cyvatia.weather.util

enum class IconTypeEnum {
    SIMPLE,
    COLOR
}
