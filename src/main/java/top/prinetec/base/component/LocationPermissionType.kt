/*
 * Ordered levels of location permission: NONE, COARSE and FINE.
 */
package top.prinetec.base.component

enum class LocationPermissionType {
    NONE, COARSE, FINE
}
