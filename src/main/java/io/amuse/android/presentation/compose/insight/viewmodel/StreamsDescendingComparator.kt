/*
 * Supplies a comparator that sorts track holders so those with more streams come before those with
 * fewer.
 */
package io.amuse.android.presentation.compose.insight.viewmodel

import io.amuse.android.presentation.compose.models.TrackItemHolder
import kotlin.Comparator
import kotlin.comparisons.compareValues

// Orders items by stream count, highest first
internal class StreamsDescendingComparator : Comparator<TrackItemHolder> {
    /**
     * Swapping the arguments reverses natural order: first.streams=5 and second.streams=3 gives
     * compareValues(3, 5) < 0, so 5 sorts first.
     */
    override fun compare(first: TrackItemHolder, second: TrackItemHolder): Int =
        compareValues(second.streams, first.streams)
}
