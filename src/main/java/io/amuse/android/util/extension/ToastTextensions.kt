/*
 * Shows a long toast through the application instance, so any object can call it without a Context
 * of its own.
 */
package io.amuse.android.util.extension

import android.widget.Toast
import androidx.annotation.StringRes
import io.amuse.android.AmuseApp

inline fun Any.toast(@StringRes messageResId: Int) {
    Toast.makeText(AmuseApp.appInstance, messageResId, Toast.LENGTH_LONG).show()
}

inline fun Any.toast(message: String) {
    Toast.makeText(AmuseApp.appInstance, message, Toast.LENGTH_LONG).show()
}
