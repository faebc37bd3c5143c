/*
 * Shortens counts of 1000 or more to a scaled number plus a suffix letter, so 1500 becomes 1.5k.
 */
package io.amuse.android.domain.utils

import java.text.DecimalFormat
import kotlin.math.ln
import kotlin.math.pow

object NumberSuffixFormatter {
    fun withSuffix(count: Long, decimals: Int): String {
        if (count < 1000) return "" + count
        // Whole powers of 1000 in count, so 2500000 gives 2, which picks m.
        val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
        // With decimals 2 this builds #.##, which drops trailing zeros.
        var decimalPlaces = "#"
        if (decimals != 0) {
            decimalPlaces += "."
            for (j in 0 until decimals) {
                decimalPlaces += "#"
            }
        }
        return String.format(
            "%s%c",
            DecimalFormat(decimalPlaces).format(count / 1000.0.pow(exp.toDouble())), "kmbtpe"[exp - 1]
        )
    }
}
