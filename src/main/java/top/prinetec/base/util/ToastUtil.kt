/*
 * Shows short toasts and alert dialogs. Toast text that is null or blank is dropped; other text is
 * logged and shown on the main thread, posting there when called from another thread. One alert
 * builder returns the dialog and reports clicks through callbacks, while the suspending one waits
 * for the user's choice and returns it as a Boolean.
 */
package top.prinetec.base.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Toast
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import top.prinetec.base.R
import top.prinetec.base.message.TaskThread

fun showShortToast(res: Int) {
  showShortToast(ViewUtil.toResString(res))
}

fun showShortToast(content: String?) {
  if (content.isNullOrBlank()) return
  logI("showShortToast", content)
  // A toast is shown directly only on the main looper; off it, the same call is queued through
  // TaskThread.postMain.
  if (Looper.getMainLooper() == Looper.myLooper()) {
    Toast.makeText(ViewUtil.getApplicationContext(), content, Toast.LENGTH_SHORT).show()
  } else {
    TaskThread.postMain {
      Toast.makeText(ViewUtil.getApplicationContext(), content, Toast.LENGTH_SHORT).show()
    }
  }
}

fun showAlert(context: Context?, title: String, content: String? = null, positiveString: String? = null, negativeString: String? = null,
              canCancel: Boolean = true, customViewRes: Int? = null, customView: View? = null,
              cancel: (() -> Unit)? = null, sure: (() -> Unit)? = null): AlertDialog? {
  // With a null context nothing is built and null is returned.
  context?.let {
    val builder = AlertDialog.Builder(it)
    builder.setTitle(title)
    content?.let { builder.setMessage(it) }
    customViewRes?.let { builder.setView(customViewRes) }
    // Set after the resource layout, so when both are given this view replaces it.
    customView?.let { builder.setView(customView) }
    builder.setPositiveButton(positiveString ?: ViewUtil.toResString(R.string.sure)) { _, _ -> sure?.invoke() }
    // canCancel only decides whether the negative button exists; the positive button is always
    // added, falling back to the sure string.
    if (canCancel)
      builder.setNegativeButton(negativeString
          ?: ViewUtil.toResString(R.string.cancel)) { _, _ -> cancel?.invoke() }

    val dialog = builder.create()
    dialog.show()
    return dialog
  }
  return null
}

suspend fun Context.showAlert(title: String, content: String? = null, positiveString: String? = null, negativeString: String? = null): Boolean {
  // The coroutine stays suspended until one of the three listeners resumes it: the positive button
  // gives true, the negative button gives false.
  return suspendCoroutine {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    content?.let { builder.setMessage(it) }
    builder.setPositiveButton(positiveString ?: ViewUtil.toResString(R.string.sure)) { _, _ -> it.resume(true) }
    builder.setNegativeButton(negativeString ?: ViewUtil.toResString(R.string.cancel)) { _, _ -> it.resume(false) }
    // Cancelling the dialog, as with the back key, counts as a refusal and resumes with false.
    builder.setOnCancelListener { _ ->
      it.resume(false)
    }

    val dialog = builder.create()
    dialog.show()
  }
}
