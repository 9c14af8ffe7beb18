/*
 * ViewModel with no state that PromptLoginFragment takes from the activity's scope.
 */
package top.cyvatia.weather.gallery.login

import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel()
