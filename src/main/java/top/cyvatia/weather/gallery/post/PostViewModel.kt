/*
 * An empty ViewModel subclass that holds no state and offers no methods.
 */
package top.cyvatia.weather.gallery.post

import androidx.lifecycle.ViewModel

class PostViewModel : ViewModel() {

}
