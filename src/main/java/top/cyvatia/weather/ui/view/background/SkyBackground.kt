/*
 * Fourteen two-colour gradients, seven kinds of weather with a day and a night version each, kept
 * as shared IntArray constants.
 */
package top.cyvatia.weather.ui.view.background

/**
 * Sky gradients, top colour first: day (_D) and night (_N) for each kind of weather.
 */
object SkyBackground {
    /**
     * Hex literals with the top bit set are above Int.MAX_VALUE, so Kotlin types them as Long;
     * toInt keeps the low 32 bits, which gives the ARGB value as a negative Int.
     */
    @JvmField val CLEAR_D = intArrayOf(0xFF3D8BD9.toInt(), 0xFF7FBDEF.toInt())
    @JvmField val CLEAR_N = intArrayOf(0xFF0B1A3A.toInt(), 0xFF2B3F6B.toInt())
    @JvmField val CLOUDY_D = intArrayOf(0xFF4F83B8.toInt(), 0xFF93B4D3.toInt())
    @JvmField val CLOUDY_N = intArrayOf(0xFF1A2842.toInt(), 0xFF3C4C68.toInt())
    @JvmField val OVERCAST_D = intArrayOf(0xFF66788B.toInt(), 0xFF9EADBC.toInt())
    @JvmField val OVERCAST_N = intArrayOf(0xFF242C36.toInt(), 0xFF434D59.toInt())
    @JvmField val RAIN_D = intArrayOf(0xFF4A5F73.toInt(), 0xFF7D92A6.toInt())
    @JvmField val RAIN_N = intArrayOf(0xFF19232E.toInt(), 0xFF374554.toInt())
    @JvmField val SNOW_D = intArrayOf(0xFF7197BD.toInt(), 0xFFB5CCE0.toInt())
    @JvmField val SNOW_N = intArrayOf(0xFF283850.toInt(), 0xFF556983.toInt())
    @JvmField val HAZE_D = intArrayOf(0xFF8F815F.toInt(), 0xFFBFB18D.toInt())
    @JvmField val HAZE_N = intArrayOf(0xFF3A3428.toInt(), 0xFF5C5442.toInt())
    @JvmField val FOG_D = intArrayOf(0xFF808D97.toInt(), 0xFFB6C0C7.toInt())
    @JvmField val FOG_N = intArrayOf(0xFF2D3439.toInt(), 0xFF50575C.toInt())
}
