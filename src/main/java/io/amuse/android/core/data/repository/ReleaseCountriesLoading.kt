/*
 * Marks a release-countries load as started by setting the repository's shared release-countries
 * state to LOADING, which ReleaseCountriesStore later replaces with the result state.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.model.insight.InsightBaseResponseDto
import io.amuse.android.presentation.compose.RestStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.flow.FlowCollector

internal class ReleaseCountriesLoading(
    private val repository: InsightRepository
) {
    suspend operator fun invoke(flow: FlowCollector<RestStateHolder<InsightBaseResponseDto>>) {
        repository._releaseCountriesState.value = State.LOADING
    }
}
