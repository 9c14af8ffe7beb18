package top.cyvatia.weather.base.util

object Constant {

    /**
     * request codes for pages started for a result
     */
    const val RC_JUMP = 400
    /**
     * Codes must stay distinct so each returned result maps to one page.
     */
    const val RC_CLOCK_JUMP = 600
    const val RC_CALENDER_JUMP = 800

    const val CONSTANT_DEGREE = "°"
}
