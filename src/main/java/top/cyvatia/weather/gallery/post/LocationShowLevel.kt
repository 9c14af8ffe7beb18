/*
 * Location precision choices for a post; each level number is only a constructor argument and is
 * not stored.
 */
package top.cyvatia.weather.gallery.post

enum class LocationShowLevel(level: Int) {
    NONE(0), COARSE(1), FINEST(15)
}
