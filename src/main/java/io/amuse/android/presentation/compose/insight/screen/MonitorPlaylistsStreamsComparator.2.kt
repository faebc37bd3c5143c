package io.amuse.android.presentation.compose.insight.screen

import io.amuse.android.presentation.compose.models.TrackItemHolder

private class MonitorPlaylistsStreamsComparator : Comparator<TrackItemHolder> {
    override fun compare(o1: TrackItemHolder, o2: TrackItemHolder): Int {
        // Arguments are swapped for descending order: 10 streams sorts before 3.
        return compareValues(o2.streams, o1.streams)
    }
}
