/*
 * Turns a successful insight releases response into per-store release stats and saves them through
 * the repository's release store stats DAO, then forwards only the network state to a downstream
 * collector. Streams whose dsp matches no stored store are dropped. Stats for the latest release
 * come from the first value of a LatestReleaseStatsFlow built over all stores.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.data.cache.entity.insight.ReleaseStoreStatsEntity
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.track.toReleaseStoreStatModel
import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class InsightReleaseStatsMapper(private val collector: FlowCollector<State>, private val repository: InsightOverviewRepository) :
    FlowCollector<NetworkStateHolder> {
    override suspend fun emit(value: NetworkStateHolder) {
        // Any state other than SUCCESS skips parsing and saving, but that state is still forwarded
        // below.
        if (value.state == State.SUCCESS) {
            val response = value.holder as InsightBaseResponseDto?
            val statsList = response
                ?.data
                ?.artistReleaseSummaries
                ?.flatMap { releaseSummary ->
                    releaseSummary.streams.mapNotNull { stream ->
                        repository.insightStoresDao.getStoreFromInternalName(stream.dsp)?.let { storeFromInternalName ->
                            stream.toReleaseStoreStatModel(releaseSummary, storeFromInternalName)
                        }
                    }
                }
                ?.toMutableList()

            val latestStats = response?.data?.latestRelease?.let { latestRelease ->
                val storesList = repository.insightStoresDao.getAllStores()

                @Suppress("UNCHECKED_CAST")
                (LatestReleaseStatsFlow(storesList, latestRelease).first() as List<ReleaseStoreStatsEntity>)
            }

            // Latest release stats are only kept when the summaries were present.
            if (latestStats != null) {
                statsList?.addAll(latestStats)
            }

            // The insert runs only when summaries were present, so an empty summaries list still
            // reaches insert as an empty list.
            if (statsList != null) {
                repository.insightReleaseStoreStatsDao.insert(statsList)
            }
        }

        // This runs for every state, after the insert call returns.
        collector.emit(value.state)
    }
}
