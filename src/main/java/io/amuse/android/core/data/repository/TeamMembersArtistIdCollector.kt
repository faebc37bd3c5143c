/*
 * Forwards the id of each state's artist downstream; a state with no artist or a null id emits
 * nothing.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistState
import kotlinx.coroutines.flow.FlowCollector

class TeamMembersArtistIdCollector(
    private val downstream: FlowCollector<Long>,
) : FlowCollector<ArtistState> {
    override suspend fun emit(value: ArtistState) {
        value.artist?.id?.let { id -> downstream.emit(id) }
    }
}
