/*
 * Lists the stages of a post image; the shown code sets only the compression stages.
 */
package top.cyvatia.weather.ui.gallery.feed

enum class ImageStateEnum {
    INIT,
    COMPRESSING,
    COMPRESS_DONE,
    COMPRESS_ERROR, UPLOADING, UPLOADING_DONE
}
