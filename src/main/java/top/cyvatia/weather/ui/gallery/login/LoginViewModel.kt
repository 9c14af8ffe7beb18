/*
 * An empty ViewModel with no state or methods of its own.
 */
package top.cyvatia.weather.ui.gallery.login

import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel() {



}
