/*
 * Orders tracks by ascending order value. compareValues puts a null order before any non-null
 * value.
 */
package io.amuse.android.domain.redux.releaseBuilder.reducer

import io.amuse.android.domain.model.track.redux.Track

internal class TrackOrderComparator : Comparator<Track>{

    override fun compare(o1: Track, o2: Track): Int = compareValues(o1.order, o2.order)
}
