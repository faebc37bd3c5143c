/*
 * Orders TrackItemHolder values by streams, highest first, by passing b before a to compareValues.
 */
package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.models.TrackItemHolder

import kotlin.comparisons.compareValues

internal class MonitorCountriesStreamsComparator : Comparator<TrackItemHolder> {
    override fun compare(a: TrackItemHolder, b: TrackItemHolder): Int {
        return compareValues(b.streams, a.streams) // Descending order
    }
}
