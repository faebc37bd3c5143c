/*
 * Puts both the latest-releases and top-releases states of the given repository into LOADING.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.presentation.compose.State

internal class MarkReleasesLoading(
    private val repository: InsightRepository,
) {
    operator fun invoke() {
        repository._latestReleasesState.value = State.LOADING
        repository._topReleasesState.value = State.LOADING
    }
}
