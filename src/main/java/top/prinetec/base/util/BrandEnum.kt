/*
 * Device brands, with OTHER for any brand not named.
 */
package top.prinetec.base.util

enum class BrandEnum() {
    XIAOMI,
    HUAWEI,
    OPPO,
    VIVO,
    SAMSUNG,
    MEIZU,

    OTHER,
}
