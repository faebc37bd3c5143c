/*
 * Adapts a Flow of SplitDto lists into a Flow of converted lists, and does no work until collect
 * is called.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.network.model.split.SplitDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SplitDtoListMappingFlow(
    private val upstream: Flow<List<SplitDto>>
) : Flow<List<Any>> {

    override suspend fun collect(collector: FlowCollector<List<Any>>) {
        // Each collect call starts a fresh upstream collection that is wrapped around the caller's
        // collector.
        upstream.collect(SplitDtoListMappingCollector(collector))
    }
}
