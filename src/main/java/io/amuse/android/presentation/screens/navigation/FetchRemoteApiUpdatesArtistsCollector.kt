/*
 * Adapts a collector of domain artists so it can receive cached artist entity lists, converting
 * each whole list before passing it downstream.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.data.cache.entity.artist.ArtistEntity
import io.amuse.android.data.cache.entity.artist.toViewDataList
import io.amuse.android.domain.model.artist.Artist
import kotlinx.coroutines.flow.FlowCollector

class FetchRemoteApiUpdatesArtistsCollector(
    private val unsafeFlow: FlowCollector<List<Artist>>,
) :
    FlowCollector<List<ArtistEntity>> {
    override suspend fun emit(value: List<ArtistEntity>) {
        unsafeFlow.emit(value.toViewDataList())
    }
}
