/*
 * Turns a no-argument lambda into a LinkSpannable whose click runs it.
 */
package io.amuse.android.ui.custom.views

import android.view.View

class ClickableSpan(private val callback: () -> Unit) : LinkSpannable() {
    override fun onClick(widget: View) {
        callback()
    }
}
