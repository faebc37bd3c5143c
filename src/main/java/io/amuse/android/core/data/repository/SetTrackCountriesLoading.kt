/*
 * Sets the shared track-country state to LOADING; persistTrackCountries later overwrites it with
 * the response state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.presentation.compose.State

internal fun InsightRepository.setTrackCountriesLoading() {
    _trackCountriesState.value = State.LOADING
}
