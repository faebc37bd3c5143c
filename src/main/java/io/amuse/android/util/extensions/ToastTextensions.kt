/*
 * Shows long toasts with the application instance as context, so any object can call them without
 * holding an activity. The Any receiver is not used.
 */
package io.amuse.android.util.extensions

import android.widget.Toast
import androidx.annotation.StringRes
import io.amuse.android.AmuseApp
import io.amuse.android.R

fun Any.toast(message: String) {
    Toast.makeText(AmuseApp.appInstance, message, Toast.LENGTH_LONG).show()
}

fun Any.toast(@StringRes message: Int) {
    Toast.makeText(AmuseApp.appInstance, message, Toast.LENGTH_LONG).show()
}

fun toastGenericErrorMessage() {
    Toast.makeText(AmuseApp.appInstance, R.string.core_lbl_error_generic_msg, Toast.LENGTH_LONG).show()
}
