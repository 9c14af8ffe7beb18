/*
 * A ViewModel with no state, exposing a single QQ login entry point.
 */
package top.cyvatia.weather.ui.login

import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel() {

    fun loginWithQQ() {
    }

}
