/*
 * Gates a boolean flow on the repository's refresh state: a value reaches the collector only if
 * isRefreshState is true when it arrives.
 */
package io.amuse.android.core.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TeamMembersFilterFlow(
    private val upstream: Flow<Boolean>,
    private val repository: ArtistRepository,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TeamMembersFilterCollector(collector, repository))
    }
}
