/*
 * Callbacks for an upload's start, integer progress, completion, and failure with a reason.
 */
package top.cyvatia.weather.service

/**
 * 上传监听
 */
interface UploadListener {
    fun onStart()

    fun onUpdate(progress: Int)

    fun onComplete()

    fun onFail(reason: String)
}
