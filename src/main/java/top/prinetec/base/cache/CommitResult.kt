/*
 * Internal record pairing a key and wrapped value with commit and update flags.
 */
package top.prinetec.base.cache

internal data class CommitResult(
        val shouldCommit: Boolean,
        val isUpdate: Boolean,
        val key: String,
        val value: CacheInfo<String>
)
