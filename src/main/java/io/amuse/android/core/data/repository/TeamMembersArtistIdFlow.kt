/*
 * Turns a flow of artist states into a flow of artist ids by wrapping each collector, so missing
 * artists are skipped.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.artist.ArtistState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TeamMembersArtistIdFlow(
    private val upstream: Flow<ArtistState>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(TeamMembersArtistIdCollector(collector))
    }
}
