/*
 * Builds Material snackbars on a view, gives each the app's normal typeface through changeFont and
 * shows it: at once, after a delay above an anchor view, or with a tap handler. Every variant
 * except the tap-handler one calls setDuration after changeFont.
 */
package io.amuse.android.util.extensions

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import io.amuse.android.R
import io.amuse.android.util.FontUtil

fun View.showSnackbar(message: String, length: Int = Snackbar.LENGTH_INDEFINITE, duration: Int = 5000) {
    // The length passed here is replaced by setDuration below, so the duration in milliseconds
    // decides how long it stays: 5000 by default.
    val snackbar = Snackbar.make(this, message, length)
    snackbar.changeFont().setDuration(duration).show()
}

/**
 * A click on the snackbar runs action and dismisses it.
 */
fun View.showSnackbar(message: String, length: Int, action: () -> Unit) {
    val snackbar = Snackbar.make(this, message, length)
    snackbar.view.setOnClickListener {
        action()
        snackbar.dismiss()
    }
    snackbar.changeFont().show()
}

fun View.showSnackbar(@StringRes message: Int, length: Int = Snackbar.LENGTH_INDEFINITE, duration: Int = 5000) {
    val snackbar = Snackbar.make(this, message, length)
    snackbar.changeFont().setDuration(duration).show()
}

fun View.showSnackBarAnchored(@StringRes message: Int, anchorView: View, length: Int = 0, delay: Long = 0) {
    val snackbarToShow = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
        .setAnchorView(anchorView)
        .changeFont()
        .setDuration(length)

    // Handler() uses the calling thread's looper, so this must run on a thread that has one. The
    // snackbar is built now but shown only after delay milliseconds.
    Handler().postDelayed(
        {
            snackbarToShow.show()
        }, delay
    )
}

// The snackbar is always created indefinite; the shown duration comes from the second parameter
fun View.showSnack(@StringRes message: Int, duration: Int = 0, length: Int = 0) {
    val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
    snackbar.changeFont().setDuration(duration).show()
}

@SuppressLint("RestrictedApi")
fun Snackbar.changeFont(): Snackbar {
    // The cast fails if the layout has no TextView with this id. Returning this lets calls chain
    // into setDuration and show.
    val textView = view.findViewById<View>(R.id.snackbar_text) as TextView
    textView.typeface = FontUtil.getNormal(context)
    return this
}
