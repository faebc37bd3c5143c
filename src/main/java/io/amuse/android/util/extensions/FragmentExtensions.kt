/*
 * Extensions let a fragment navigate or pop back and then hide the soft keyboard, set the host
 * action bar title, bind an alert dialog to its view lifecycle, and show the keyboard now or after
 * a delay.
 */
package io.amuse.android.util.extensions

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

fun Fragment.navigateAndHideKeyboard(direction: NavDirections) {
    // safeNavigate skips actions the current destination does not know, but the keyboard is hidden
    // either way.
    findNavController().safeNavigate(direction)
    hideKeyboard()
}

fun Fragment.goBackHideKeyboard() {
    findNavController().popBackStack()
    hideKeyboard()
}

fun Fragment.setToolbarTitle(title: String) {
    (activity as AppCompatActivity).supportActionBar?.title = title
}

fun Fragment.setToolbarTitle(name: Int) {
    (activity as AppCompatActivity).supportActionBar?.title = getResString(name)
}

fun Fragment.getParent(): AppCompatActivity {
    return (activity as AppCompatActivity)
}

fun Fragment.addSubscriptionDialog(dialog: AlertDialog?, onDestroy: (() -> Unit)? = null) {
    subscribeAlertDialogToLifecycle(dialog, viewLifecycleOwner, onDestroy)
}

fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

fun Fragment.showKeyboard(view: View, delay: Long) {
    // With a positive delay, activity is read only when the posted task runs, so a detached
    // fragment shows nothing.
    if (delay > 0L) {
        view.postDelayed({ activity?.let { it.showKeyboard(view) } }, delay)
    } else {
        activity?.let { it.showKeyboard(view) }
    }
}

@get:JvmName("parentOf")
inline val Fragment.parent
    get() = (activity as AppCompatActivity)
