/*
 * View helpers that toggle visibility, and that color or style the first occurrence of a substring
 * in a TextView.
 */
package io.amuse.android.util.extension

import android.view.View
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView.attributedString(forText: String, @ColorInt color: Int? = null, style: CharacterStyle? = null) {
    val spannable = SpannableString(this.text)
    if (forText.isEmpty()) return
    // Only the first match is styled, and a missing substring gives -1 and leaves the text
    // untouched. For text "Read terms" and forText "terms", the span covers 5 until 10.
    val startIndexOfLink = this.text.indexOf(forText)
    val endIndexOfLink = startIndexOfLink + forText.length
    if (startIndexOfLink >= 0 && endIndexOfLink <= this.text.length) {
        if (color != null) {
            spannable.setSpan(ForegroundColorSpan(color), startIndexOfLink, endIndexOfLink, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        if (style != null) {
            spannable.setSpan(style, startIndexOfLink, endIndexOfLink, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // LinkMovementMethod lets clickable spans passed in as style respond to taps.
        movementMethod = LinkMovementMethod()
        this.text = spannable
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
