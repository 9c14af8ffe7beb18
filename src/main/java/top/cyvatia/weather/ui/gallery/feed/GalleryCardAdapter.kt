/*
 * Declares a class with no members, parameters or behavior.
 */
package top.cyvatia.weather.ui.gallery.feed

class GalleryCardAdapter
