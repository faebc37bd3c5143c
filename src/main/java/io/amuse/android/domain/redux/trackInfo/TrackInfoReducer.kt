/*
 * Reduces track info actions by copying loading flags, the track or the split list into state,
 * resetting to a default state, and returning state unchanged for every other action.
 */
package io.amuse.android.domain.redux.trackInfo

import org.reduxkotlin.Reducer

val trackInfoReducer: Reducer<TrackInfoState> = { state, action ->
    if (action is TrackInfoAction) {
        // Exhaustive over the sealed class, so adding an action forces a new branch here.
        when (action) {
            is TrackInfoAction.SetTrackLoading -> state.copy(trackDataLoading = action.isLoading)
            is TrackInfoAction.SetTrackData -> state.copy(track = action.track)
            is TrackInfoAction.SetSplitsLoading -> state.copy(splitsDataLoading = action.isLoading)
            is TrackInfoAction.SetSplitsData -> state.copy(splitList = action.splitsList)
            is TrackInfoAction.ResetScreen -> TrackInfoState()
            is TrackInfoAction.LoadTrackInfo -> state
        }
    } else {
        state
    }
}
