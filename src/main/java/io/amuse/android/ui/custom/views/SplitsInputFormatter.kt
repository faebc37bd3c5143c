/*
 * Reads edited text as a whole number and returns null when the text needs no rewrite.
 */
package io.amuse.android.ui.custom.views

import android.text.Editable

class SplitsInputFormatter {

    fun parseInput(editable: Editable): Int? {

        return try {
            val value = editable.toString().toDouble().toInt()
            // "50" gives null, "50.7" gives 50, and empty or non-numeric text gives 0.
            if (editable.toString() == value.toString()) null else value
        } catch (e: NumberFormatException) {
            0
        }
    }
}
