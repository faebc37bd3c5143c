/*
 * Converts a release-track response into per-store track statistics, saves them through
 * insightTrackStoreStatsDao, then publishes the response's state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.data.cache.entity.insight.TrackStoreStatsEntity
import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.track.toTrackStoreStatModel
import io.amuse.android.presentation.compose.RestStateHolder

fun InsightRepository.storeReleaseTracks(
    upc: String,
    releaseTracksResponseHolder: RestStateHolder<InsightBaseResponseDto>
) {
    // Stays null when summaries are missing, which skips insert; an empty summary list still calls
    // insert with an empty list.
    var entitiesToInsert: MutableList<TrackStoreStatsEntity>? = null
    releaseTracksResponseHolder.holder
        ?.data
        ?.artistReleaseTrackSummaries
        ?.let { trackSummaries ->
            entitiesToInsert = mutableListOf()
            // Streams whose dsp matches no store are dropped, so six streams with one unknown dsp
            // give five entities.
            trackSummaries.forEach { track ->
                entitiesToInsert?.addAll(track.streams.mapNotNull { stream ->
                    insightStoresDao.getStoreFromInternalName(
                        internalName = stream.dsp
                    )?.let { store ->
                        stream.toTrackStoreStatModel(
                            trackSummaryDto = track,
                            store = store,
                            upc = upc
                        )
                    }
                })
            }
        }

    entitiesToInsert?.let {
        insightTrackStoreStatsDao.insert(it)
    }
    // Set even when nothing was inserted, and only after the insert call returns.
    _releaseTracksState.value = releaseTracksResponseHolder.state
}
