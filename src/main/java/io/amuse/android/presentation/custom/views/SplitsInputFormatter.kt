package io.amuse.android.presentation.custom.views

import android.text.Editable

class SplitsInputFormatter {

	/**
	 * Returns the whole-number form of the input if it differs from the current text,
	 * null if the text is already in that form, and 0 if the text is not a number.
	 */
	fun parseInput(s: Editable): Int? {
		return try {
			 val value = s.toString().toDouble().toInt()

			if (s.toString() != (value.toString())) {
				value
			} else {
				null
			}
		} catch (e: NumberFormatException) {
			0
		}
	}
}
