/*
 * Wraps an Int-to-String map, the shape parseRes takes; it is null by default.
 */
package top.cyvatia.weather.data.wbs.res

data class ResourceMapBean(var res: Map<Int, String>? = null)
