/*
 * Drops edits to a text field whose resulting number lies outside a range. It rebuilds the text
 * the edit would produce and parses it as a Double; returning null keeps the edit, while ""
 * discards it.
 */
package io.amuse.android.util

import android.text.InputFilter
import android.text.Spanned

import timber.log.Timber

class InputFilterMinMax(minValue: Int, maxValue: Int) :
    InputFilter {

    private var min: Double = 0.0
    private var max: Double = 100.0

    init {
        min = minValue.toDouble()
        max = maxValue.toDouble()
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        try {
            // Example: dest "12" with the cursor at 2 and source "5" gives "125"; with bounds 0
            // and 100, this returns "".
            val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
            // Clearing the field is kept.
            if (result.isEmpty()) return null
            val input = result.toDouble()
            if (isInRange(min, max, input)) return null
        } catch (nfe: NumberFormatException) {
            Timber.e(nfe)
        }
        // Reached for out-of-range or unparsable text.
        return ""
    }

    // The bounds may be given in either order.
    private fun isInRange(from: Double, to: Double, value: Double): Boolean {
        return if (to > from) value >= from && value <= to else value >= to && value <= from
    }
}
