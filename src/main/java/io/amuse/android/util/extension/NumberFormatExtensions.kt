package io.amuse.android.util.extension

import java.text.NumberFormat

/**
 * Groups the digits with the default locale's separator: 1234567 reads "1,234,567" in English.
 */
fun Int.formatDecimalSeparator(): String = NumberFormat.getIntegerInstance().format(this)
