/*
 * Pairs the main and split loading flags, main first, for joint handling.
 */
package io.amuse.android.core.data.repository

private suspend fun combineLoadingFlags(
    isMainLoading: Boolean,
    isSplitLoading: Boolean
): Pair<Boolean, Boolean> = isMainLoading to isSplitLoading
