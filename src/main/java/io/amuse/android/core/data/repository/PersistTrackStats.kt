/*
 * Saves per-store track statistics from a successful insight response. It then sets the same four
 * section states that setLoadingStates marks as loading to the response's state, whether or not
 * the call succeeded.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.domain.model.insight.track.toTrackStoreStatModel
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State

internal fun InsightRepository.persistTrackStats(holder: RestStateHolder<InsightBaseResponseDto>) {
    if (holder.state == State.SUCCESS) {
        holder.holder?.data?.artistTrackSummaries?.flatMap { trackSummary ->
            trackSummary.streams.mapNotNull { dspItem ->
                insightStoresDao.getStoreFromInternalName(dspItem.dsp)?.let { storeItem ->
                    dspItem.toTrackStoreStatModel(
                        trackSummary,
                        storeItem
                    )
                }
            }
        }?.let {
            // This runs whenever the data is present, so an empty list still reaches insert, while
            // null data skips it.
            insightTrackStoreStatsDao.insert(it)
        }
    }

    _storesTrendCardsState.value = holder.state
    _topTracksState.value = holder.state
    _storesBreakdownState.value = holder.state
    _summaryHeaderState.value = holder.state
}
