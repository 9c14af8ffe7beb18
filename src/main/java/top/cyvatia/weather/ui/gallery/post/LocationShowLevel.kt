/*
 * Three location precision choices for a post, from NONE through COARSE to FINEST.
 */
package top.cyvatia.weather.ui.gallery.post

enum class LocationShowLevel(level: Int) {
    NONE(0), COARSE(1), FINEST(15)
}
