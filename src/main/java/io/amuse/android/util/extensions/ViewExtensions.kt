/*
 * Adds styled or clickable spans to a TextView's current text. It then writes the spanned copy
 * back and sets a LinkMovementMethod so that click spans receive taps.
 */
package io.amuse.android.util.extensions

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView.attributedString(forText: String, @ColorInt color: Int? = null, style: CharacterStyle? = null) {

    val actualString = this.text
    val attributedString = SpannableString(actualString)

    // An empty target, or one absent from the text, leaves the view untouched. Only the first
    // occurrence is styled.
    if (forText.isEmpty())
        return

    val indexOfAttributedText = this.text.indexOf(forText)
    val endOfIndex = indexOfAttributedText + forText.length

    if (indexOfAttributedText < 0 || endOfIndex > this.text.length)
        return

    color?.let {
        attributedString.setSpan(ForegroundColorSpan(it), indexOfAttributedText, endOfIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    style?.let {
        attributedString.setSpan(it, indexOfAttributedText, endOfIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    // This is needed for a ClickableSpan passed as style to respond to taps.
    this.movementMethod = LinkMovementMethod()
    this.text = attributedString
}

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.apply {
                    color = textPaint.linkColor
                    isUnderlineText = true
                }
            }

            override fun onClick(view: View) {
                // Setting the selection to 0 clears the highlight left by the tap. The cast holds
                // because setText below stores a spannable buffer.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Each search starts just after the previous link's start, so links must come in text
        // order. In "Terms and Privacy", "Terms" is found at 0, and "Privacy", searched from index
        // 1, is found at 10. A missing link resets the next search to the start.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        if (startIndexOfLink == -1) continue

        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}
