/*
 * Orders track holders by stream count, highest first, by swapping the operands given to
 * compareValues.
 */
package io.amuse.android.presentation.compose.insight.model

import io.amuse.android.presentation.compose.models.TrackItemHolder

class StreamsDescendingComparator<T> : Comparator<T> {

    /**
     * Any element that is not a TrackItemHolder throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues((o2 as TrackItemHolder).streams, (o1 as TrackItemHolder).streams)
}
