/*
 * Ranks TrackItemHolder values by streams from largest to smallest. Equal stream counts compare as
 * zero.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.models.TrackItemHolder

import kotlin.comparisons.compareValues

internal class MonitorPlaylistsStreamsComparator : Comparator<TrackItemHolder> {
    override fun compare(a: TrackItemHolder, b: TrackItemHolder): Int {
        return compareValues(b.streams, a.streams) // Descending order
    }
}
