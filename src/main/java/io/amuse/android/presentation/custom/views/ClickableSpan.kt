/*
 * A span that runs the supplied callback each time it is clicked.
 */
package io.amuse.android.presentation.custom.views

import android.view.View

class ClickableSpan(private val callback: () -> Unit) : LinkSpannable() {
    override fun onClick(widget: View) {
        callback.invoke()
    }
}
