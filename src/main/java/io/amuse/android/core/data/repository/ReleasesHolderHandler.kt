/*
 * Stores release statistics from an insight response and publishes its state to the repository's
 * top-release and latest-release state holders. A successful holder has each release's per-store
 * streams converted to stat models, with the latest-release stats added. The combined list is
 * inserted through the DAO before both states are set. Any other state is passed straight through
 * without touching the database.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.track.toReleaseStoreStatModel
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.first

internal suspend fun InsightRepository.handleReleasesHolder(holder: RestStateHolder<InsightBaseResponseDto>) {
    if (holder.state == State.SUCCESS) {
        // Each stream yields zero or one model, and streams whose dsp has no stored store entity
        // are dropped. For example, two summaries with three streams each and one unknown dsp give
        // five stats.
        var releaseStoreStats = holder.holder?.data?.artistReleaseSummaries?.flatMap { artistReleaseSummary ->
            artistReleaseSummary.streams.flatMap {
                val storeEntity = insightStoresDao.getStoreFromInternalName(it.dsp)
                listOf(
                    if (storeEntity != null) it.toReleaseStoreStatModel(
                        artistReleaseSummary,
                        storeEntity
                    ) else null
                ).filterNotNull()
            }
        }

        // first() suspends until LatestReleaseFlow emits, and it throws if that flow completes
        // without a value.
        val latestReleasesAny = holder.holder?.data?.latestRelease?.let { latestReleaseDto ->
            LatestReleaseFlow(insightStoresDao.getAllStores(), latestReleaseDto).first()
        }

        // Latest release stats are only added when top release stats exist
        latestReleasesAny?.let { latestRelease ->
            releaseStoreStats = releaseStoreStats?.plus(latestRelease)
        }

        // When data or summaries are missing, nothing is inserted.
        releaseStoreStats?.let { insightReleaseStoreStatsDao.insert(it) }

        // The states are set after the insert, so observers of SUCCESS see the stored rows.
        _topReleasesState.value = holder.state
        _latestReleasesState.value = holder.state
    } else {
        _topReleasesState.value = holder.state
        _latestReleasesState.value = holder.state
    }
}
