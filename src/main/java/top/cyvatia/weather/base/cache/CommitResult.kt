/*
 * Tells whether a memory write needs a database insert, update or nothing.
 */
package top.cyvatia.weather.base.cache

data class CommitResult(
    val shouldCommit: Boolean,
    val isUpdate: Boolean,
    val key: String,
    val value: CacheInfo<String>
)
