/*
 * States of a post image; FeedViewModel sets the three compress states.
 */
package top.cyvatia.weather.gallery.feed

enum class ImageStateEnum {

   INIT, COMPRESSING, COMPRESS_DONE, COMPRESS_ERROR, UPLOADING, UPLOADING_DONE;

}
