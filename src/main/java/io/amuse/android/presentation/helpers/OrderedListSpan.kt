/*
 * Indents paragraphs by a fixed width and draws a given label, such as a list number, in that
 * margin on the span's first line only.
 */
package io.amuse.android.presentation.helpers

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class OrderedListSpan(
    private val width: Int,
    private val leadingIndex: String
) : LeadingMarginSpan {
    /**
     * Wrapped lines get the same indent as the first line, so the text stays aligned under the
     * label.
     */
    override fun getLeadingMargin(first: Boolean): Int = width

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {
        // Only the line where the span begins gets the label, so a wrapped item shows it once.
        if (((text as Spanned).getSpanStart(this) == start)) {
            canvas.drawText(
                leadingIndex,
                x.toFloat(),
                baseline.toFloat(),
                paint
            )
        }
    }
}
