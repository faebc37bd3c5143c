/*
 * Marks release-track state as LOADING until storeReleaseTracks assigns the response's state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.presentation.compose.State

fun InsightRepository.setReleaseTracksLoading() {
    _releaseTracksState.value = State.LOADING
}
