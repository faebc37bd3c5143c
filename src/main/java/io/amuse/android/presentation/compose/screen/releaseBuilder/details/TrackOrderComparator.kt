/*
 * Compares two tracks by their order field, so sorting with it lists tracks in ascending order.
 */
package io.amuse.android.presentation.compose.screen.releaseBuilder.details

import io.amuse.android.domain.model.track.redux.Track

class TrackOrderComparator : Comparator<Track> {
    override fun compare(o1: Track, o2: Track): Int {
        return compareValues(o1.order, o2.order)
    }
}
