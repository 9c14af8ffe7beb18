/*
 * Maps each skycon string to a day or night flag, a drawing layer code and a SkyBackground color
 * array, with UNKNOWN as a clear-day-looking fallback. Several conditions share a layer code and
 * background, so the look is coarser than the list of entries. Entries hold data only; the enum
 * defines no methods of its own.
 */
package top.cyvatia.weather.util

import top.cyvatia.weather.ui.view.background.SkyBackground

/**
 * 天气类型的基础信息
 */
enum class WeatherEnum(
    /** 天气类型的枚举值 */
    val skycon: String,
    /** 白天 or 黑夜 */
    val isDay: Boolean,
    /** 图标的资源 ID */
    private val iconSet: IconSet? = null,
    val layerType: Int = 0,
    /** 天气背景 */
    val backgroundColor: IntArray
) {

    /**
     * In every entry skycon equals the constant's name, so valueOf and a match on skycon pick the
     * same entry; renaming one without the other breaks that. layerType defaults to 0, yet every
     * entry passes a value.
     */
    CLEAR_DAY (
        skycon = "CLEAR_DAY",
        isDay = true,
        iconSet = null,
        layerType = 0x01,
        backgroundColor = SkyBackground.CLEAR_D
    ),

    /**
     * A day entry and its night entry use adjacent layerType values, the day one odd and the night
     * one the next even number, as 0x01 and 0x02 here; every pair in the enum keeps this.
     */
    CLEAR_NIGHT(
        skycon = "CLEAR_NIGHT",
        isDay = false,
        iconSet = null,
        layerType = 0x02,
        backgroundColor = SkyBackground.CLEAR_N
    ),

    /**
     * Partly cloudy uses the CLOUDY backgrounds while CLOUDY_DAY and CLOUDY_NIGHT use the OVERCAST
     * ones, so constant names and background names do not line up.
     */
    PARTLY_CLOUDY_DAY(
        skycon = "PARTLY_CLOUDY_DAY",
        isDay = true,
        iconSet = null,
        layerType = 0x07,
        backgroundColor = SkyBackground.CLOUDY_D,
    ),

    /**
     * The bare 0x08 binds to layerType: Kotlin accepts a positional argument after named ones only
     * in its own declared slot, fourth here, so reordering the named arguments before it stops
     * compilation.
     */
    PARTLY_CLOUDY_NIGHT(
        skycon = "PARTLY_CLOUDY_NIGHT",
        isDay = false,
        iconSet = null,
        0x08,
        backgroundColor = SkyBackground.CLOUDY_N,
    ),

    CLOUDY_DAY(
        skycon = "CLOUDY_DAY",
        isDay = true,
        iconSet = null,
        0x09,
        backgroundColor = SkyBackground.OVERCAST_D,
    ),

    CLOUDY_NIGHT(
        skycon = "CLOUDY_NIGHT",
        isDay = false,
        iconSet = null,
        0x0A,
        backgroundColor = SkyBackground.OVERCAST_N,
    ),

    /**
     * The four rain-day intensities from STORM to LIGHT share layerType 0x03 and RAIN_D, so they
     * draw the same and only skycon tells them apart.
     */
    RAIN_DAY_STORM(
        skycon = "RAIN_DAY_STORM",
        isDay = true,
        iconSet = null,
        0x03,
        backgroundColor = SkyBackground.RAIN_D,
    ),

    RAIN_DAY_HEAVY(
        skycon = "RAIN_DAY_HEAVY",
        isDay = true,
        iconSet = null,
        0x03,
        backgroundColor = SkyBackground.RAIN_D,
    ),

    RAIN_DAY_MEDIUM(
        skycon = "RAIN_DAY_MEDIUM",
        isDay = true,
        iconSet = null,
        0x03,
        backgroundColor = SkyBackground.RAIN_D,
    ),

    RAIN_DAY_LIGHT(
        skycon = "RAIN_DAY_LIGHT",
        isDay = true,
        iconSet = null,
        0x03,
        backgroundColor = SkyBackground.RAIN_D,
    ),

    /**
     * Night rain follows the same rule with 0x04 and RAIN_N for every intensity.
     */
    RAIN_NIGHT_STORM(
        skycon = "RAIN_NIGHT_STORM",
        isDay = false,
        iconSet = null,
        0x04,
        backgroundColor = SkyBackground.RAIN_N,
    ),

    RAIN_NIGHT_HEAVY(
        skycon = "RAIN_NIGHT_HEAVY",
        isDay = false,
        iconSet = null,
        0x04,
        backgroundColor = SkyBackground.RAIN_N,
    ),

    RAIN_NIGHT_MEDIUM(
        skycon = "RAIN_NIGHT_MEDIUM",
        isDay = false,
        iconSet = null,
        0x04,
        backgroundColor = SkyBackground.RAIN_N,
    ),

    RAIN_NIGHT_LIGHT(
        skycon = "RAIN_NIGHT_LIGHT",
        isDay = false,
        iconSet = null,
        0x04,
        backgroundColor = SkyBackground.RAIN_N,
    ),

    /**
     * Day snow uses 0x05 and SNOW_D for all four intensities.
     */
    SNOW_DAY_STORM(
        skycon = "SNOW_DAY_STORM",
        isDay = true,
        iconSet = null,
        0x05,
        backgroundColor = SkyBackground.SNOW_D,
    ),

    SNOW_DAY_HEAVY(
        skycon = "SNOW_DAY_HEAVY",
        isDay = true,
        iconSet = null,
        0x05,
        backgroundColor = SkyBackground.SNOW_D,
    ),

    SNOW_DAY_MEDIUM(
        skycon = "SNOW_DAY_MEDIUM",
        isDay = true,
        iconSet = null,
        0x05,
        backgroundColor = SkyBackground.SNOW_D,
    ),

    SNOW_DAY_LIGHT(
        skycon = "SNOW_DAY_LIGHT",
        isDay = true,
        iconSet = null,
        0x05,
        backgroundColor = SkyBackground.SNOW_D,
    ),

    /**
     * Night snow uses 0x06 and SNOW_N for all four intensities.
     */
    SNOW_NIGHT_STORM(
        skycon = "SNOW_NIGHT_STORM",
        isDay = false,
        iconSet = null,
        0x06,
        backgroundColor = SkyBackground.SNOW_N,
    ),

    SNOW_NIGHT_HEAVY(
        skycon = "SNOW_NIGHT_HEAVY",
        isDay = false,
        iconSet = null,
        0x06,
        backgroundColor = SkyBackground.SNOW_N,
    ),

    SNOW_NIGHT_MEDIUM(
        skycon = "SNOW_NIGHT_MEDIUM",
        isDay = false,
        iconSet = null,
        0x06,
        backgroundColor = SkyBackground.SNOW_N,
    ),

    SNOW_NIGHT_LIGHT(
        skycon = "SNOW_NIGHT_LIGHT",
        isDay = false,
        iconSet = null,
        0x06,
        backgroundColor = SkyBackground.SNOW_N,
    ),

    /**
     * WIND_DAY borrows the RAIN_D background but keeps its own layerType 0x11, so its backdrop
     * matches rain while its layer code does not.
     */
    WIND_DAY(
        skycon = "WIND_DAY",
        isDay = true,
        iconSet = null,
        0x11,
        backgroundColor = SkyBackground.RAIN_D,
    ),

    /**
     * Same split as WIND_DAY: RAIN_N background with the distinct code 0x12.
     */
    WIND_NIGHT(
        skycon = "WIND_NIGHT",
        isDay = false,
        iconSet = null,
        0x12,
        backgroundColor = SkyBackground.RAIN_N,
    ),

    /**
     * HAZE_DAY and its light, moderate and heavy variants all map to 0x0D with HAZE_D.
     */
    HAZE_DAY(
        skycon = "HAZE_DAY",
        isDay = true,
        iconSet = null,
        0x0D,
        backgroundColor = SkyBackground.HAZE_D,
    ),

    LIGHT_HAZE_DAY(
        skycon = "LIGHT_HAZE_DAY",
        isDay = true,
        iconSet = null,
        0x0D,
        backgroundColor = SkyBackground.HAZE_D,
    ),

    MODERATE_HAZE_DAY(
        skycon = "MODERATE_HAZE_DAY",
        isDay = true,
        iconSet = null,
        0x0D,
        backgroundColor = SkyBackground.HAZE_D,
    ),

    HEAVY_HAZE_DAY(
        skycon = "HEAVY_HAZE_DAY",
        isDay = true,
        iconSet = null,
        0x0D,
        backgroundColor = SkyBackground.HAZE_D,
    ),

    /**
     * All night haze grades map to 0x0E with HAZE_N.
     */
    HAZE_NIGHT(
        skycon = "HAZE_NIGHT",
        isDay = false,
        iconSet = null,
        0x0E,
        backgroundColor = SkyBackground.HAZE_N,
    ),

    LIGHT_HAZE_NIGHT(
        skycon = "LIGHT_HAZE_NIGHT",
        isDay = false,
        iconSet = null,
        0x0E,
        backgroundColor = SkyBackground.HAZE_N,
    ),

    MODERATE_HAZE_NIGHT(
        skycon = "MODERATE_HAZE_NIGHT",
        isDay = false,
        iconSet = null,
        0x0E,
        backgroundColor = SkyBackground.HAZE_N,
    ),

    HEAVY_HAZE_NIGHT(
        skycon = "HEAVY_HAZE_NIGHT",
        isDay = false,
        iconSet = null,
        0x0E,
        backgroundColor = SkyBackground.HAZE_N,
    ),

    /**
     * Fog has its own pair, 0x0B and 0x0C, with FOG backgrounds.
     */
    FOG_DAY(
        skycon = "FOG_DAY",
        isDay = true,
        iconSet = null,
        0x0B,
        backgroundColor = SkyBackground.FOG_D,
    ),

    FOG_NIGHT(
        skycon = "FOG_NIGHT",
        isDay = false,
        iconSet = null,
        0x0C,
        backgroundColor = SkyBackground.FOG_N,
    ),

    /**
     * Dust and sand reuse the haze codes and backgrounds exactly, so they draw the same as haze.
     */
    DUST_DAY(
        skycon = "DUST_DAY",
        isDay = true,
        iconSet = null,
        0x0D,
        backgroundColor = SkyBackground.HAZE_D,
    ),

    DUST_NIGHT(
        skycon = "DUST_NIGHT",
        isDay = false,
        iconSet = null,
        0x0E,
        backgroundColor = SkyBackground.HAZE_N,
    ),

    SAND_DAY(
        skycon = "SAND_DAY",
        isDay = true,
        iconSet = null,
        0x0D,
        backgroundColor = SkyBackground.HAZE_D,
    ),

    SAND_NIGHT(
        skycon = "SAND_NIGHT",
        isDay = false,
        iconSet = null,
        0x0E,
        backgroundColor = SkyBackground.HAZE_N,
    ),


    /**
     * isDay is true and the background is CLEAR_D, so an unrecognized condition looks like a clear
     * day, while its layerType 0x15 appears in no other entry.
     */
    UNKNOWN(
        skycon = "UNKNOWN",
        isDay = true,
        iconSet = null,
        0x15,
        backgroundColor = SkyBackground.CLEAR_D,
    )
}
