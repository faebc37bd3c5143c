/*
 * Marks the four insight section states as LOADING, the same states persistTrackStats later sets
 * to the response's outcome.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.presentation.compose.State

internal fun InsightRepository.setLoadingStates() {
    _topTracksState.value = State.LOADING
    _storesBreakdownState.value = State.LOADING
    _storesTrendCardsState.value = State.LOADING
    _summaryHeaderState.value = State.LOADING
}
