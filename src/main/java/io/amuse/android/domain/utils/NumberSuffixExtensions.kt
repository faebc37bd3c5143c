/*
 * Formats a Long with a magnitude suffix, two decimals by default.
 */
package io.amuse.android.domain.utils

fun Long.toSuffixed(decimals: Int = 2) = NumberSuffixFormatter.withSuffix(this, decimals)
