@file:JvmName("UtilNumber2Kt")

package io.amuse.android.domain.utils

/**
 * Formats with at most two decimals unless told otherwise, e.g. 2500L gives "2.5k".
 */
fun Long.toSuffixed(decimals: Int = 2) = UtilNumber2.withSuffix(this, decimals)
