/*
 * Pairs each latest track result with the latest top-tracks result and writes the outcome into the
 * view model's tracks state.
 */
package io.amuse.android.presentation.compose.insight.model

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

// Keeps the tracks state in sync with the artist's tracks and the current top tracks
internal suspend fun InsightsMusicViewModel.collectTopTracks(artistId: Long) {
    combine(
        insightRepository.getTracks(artistId),
        insightRepository.topTracksState,
        ::Pair
    ).collectLatest { (tracksState, topTracksState) ->
        val tracks = tracksState.getOrNull()
        if (tracks != null) {
            // A failed top-tracks result becomes an empty list, so the tracks still load.
            val topTracks = topTracksState.getOrDefault(emptyList())
            _state.update { it.copy(tracksState = State.Loaded(TrackList(tracks, topTracks))) }
        } else {
            // Failed tracks always mean LoadingFailure, whatever the top tracks hold.
            _state.update { it.copy(tracksState = State.LoadingFailure) }
        }
    }
}
