/*
 * Declares the GalleryCardAdapter class in the feed package, without a body.
 */
package top.cyvatia.weather.gallery.feed

class GalleryCardAdapter
