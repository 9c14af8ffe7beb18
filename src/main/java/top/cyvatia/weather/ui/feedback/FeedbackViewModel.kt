/*
 * Declares a ViewModel with no state or methods of its own.
 */
package top.cyvatia.weather.ui.feedback

import androidx.lifecycle.ViewModel

class FeedbackViewModel : ViewModel()
