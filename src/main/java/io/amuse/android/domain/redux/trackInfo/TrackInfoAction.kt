/*
 * Actions for the track info screen carry loading flags and data for a track and its splits, plus
 * a screen reset.
 */
package io.amuse.android.domain.redux.trackInfo

import io.amuse.android.domain.model.trackSplit.TrackSplit
import io.amuse.android.domain.model.track.Track

sealed class TrackInfoAction {
    /**
     * The reducer returns state unchanged for this action, so here it only carries the two ids.
     */
    data class LoadTrackInfo(val releaseId: Long, val trackId: Long) : TrackInfoAction()
    data class SetTrackLoading(val isLoading: Boolean) : TrackInfoAction()
    data class SetTrackData(val track: Track) : TrackInfoAction()
    data class SetSplitsLoading(val isLoading: Boolean) : TrackInfoAction()
    data class SetSplitsData(val splitsList: List<TrackSplit>): TrackInfoAction()
    data object ResetScreen: TrackInfoAction()
}
