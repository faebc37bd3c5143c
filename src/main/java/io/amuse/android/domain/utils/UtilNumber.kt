package io.amuse.android.domain.utils

/**
 * Returns human readable text with suffix
 * @param value - number to be formatted
 * @param decimals - number of decimals to use
 * @return suffixed number
 */
fun toSuffixed(value: Long, decimals: Int = 2): String = NumberSuffixFormatter.withSuffix(value, decimals)
