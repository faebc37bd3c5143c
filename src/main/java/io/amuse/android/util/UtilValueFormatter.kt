/*
 * Formats a ratio of two nullable doubles with a caller-supplied DecimalFormat pattern, using
 * English symbols and half-even rounding.
 */
package io.amuse.android.util

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object UtilValueFormatter {

    fun formatAsPercentage(numerator: Double?, denominator: Double?, pattern: String): String {
        val numeratorCleaned = numerator ?: 0.0
        val denominatorCleaned = denominator ?: 0.0
        // Null, zero or negative inputs give 0.0; e.g. 1.0 over 3.0 with pattern "0.0%" formats as
        // "33.3%".
        val formattedValue = if (numeratorCleaned > 0 && denominatorCleaned > 0) {
            numeratorCleaned / denominatorCleaned
        } else {
            0.0
        }
        val formatSymbol = DecimalFormatSymbols(Locale.ENGLISH)
        val formatter = DecimalFormat(pattern, formatSymbol).apply { roundingMode = RoundingMode.HALF_EVEN }
        return formatter.format(formattedValue)
    }

}
