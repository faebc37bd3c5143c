/*
 * Presents a flow of artist entity lists as a flow of domain artist lists.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.data.cache.entity.artist.ArtistEntity
import io.amuse.android.domain.model.artist.Artist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchRemoteApiUpdatesArtistsFlow(
    private val unsafeTransformInlined: Flow<List<ArtistEntity>>,
) : Flow<List<Artist>> {

    override suspend fun collect(
        collector: FlowCollector<List<Artist>>,
    ) {
        // Nothing runs until collect is called, and each call collects the upstream flow once
        // more, with every list converted by the collector.
        unsafeTransformInlined.collect(
            FetchRemoteApiUpdatesArtistsCollector(collector),
        )
    }
}
