/*
 * Publishes LOADING to the shared daily state ahead of a fetch result.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.presentation.compose.State

internal fun InsightRepository.markDailyLoading() {
    _dailyState.value = State.LOADING
}
