/*
 * Sets the repository's mutable countries state to LOADING so observers see a fetch in progress.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.presentation.compose.State

internal class SetCountriesLoadingState(
    private val insightRepository: InsightRepository,
) {
    suspend operator fun invoke() {
        insightRepository._countriesState.value = State.LOADING
    }
}
