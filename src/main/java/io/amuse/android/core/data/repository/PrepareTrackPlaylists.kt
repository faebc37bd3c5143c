/*
 * Drives one load of a track's playlists: errors become a FAILURE emission, and the result reaches
 * the caller's collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun InsightRepository.prepareTrackPlaylists(
    collector: FlowCollector<RestStateHolder<InsightBaseResponseDto>>,
    artistId: Long,
    isrc: String
) {
    // catch and flowOn act upstream, so fetching and error handling run on IO while collect stays
    // in the caller's context.
    flow {
        collectTrackPlaylists(
            collector = this,
            artistId = artistId,
            isrc = isrc,
        )
    }.catch { throwable ->
        handleTrackPlaylistsError(throwable)
    }.flowOn(Dispatchers.IO)
        .collect(TrackPlaylistsStateMapper(collector))
}
