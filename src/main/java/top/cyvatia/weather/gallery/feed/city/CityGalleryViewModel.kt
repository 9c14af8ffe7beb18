/*
 * Declares a ViewModel with no state or members of its own.
 */
package top.cyvatia.weather.gallery.feed.city

import androidx.lifecycle.ViewModel

class CityGalleryViewModel : ViewModel()
