/*
 * Snackbar helpers that apply the app's normal typeface and show an anchored snackbar after an
 * optional delay.
 */
package io.amuse.android.util.extension

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import io.amuse.android.util.FontUtil

fun Snackbar.changeFont() = apply {
    val textView = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    textView!!.typeface = FontUtil.getNormal(context)
}

fun View.showSnackBarAnchored(
    @StringRes messageResId: Int,
    anchorView: View,
    duration: Int = Snackbar.LENGTH_LONG,
    delayMillis: Long = 0L
) {
    // The snackbar is built as indefinite, then setDuration replaces that with the requested
    // duration.
    val snackbar = Snackbar.make(this, messageResId, Snackbar.LENGTH_INDEFINITE).setAnchorView(anchorView).changeFont().setDuration(duration)
    // Posting to the main looper allows calls from any thread; a zero delay still waits behind the
    // current message.
    Handler(Looper.getMainLooper()).postDelayed({ snackbar.show() }, delayMillis)
}
