/*
 * Drives one monthly analytics load: emits LOADING to the caller, then runs the request and its
 * error handling on the IO dispatcher and forwards the resulting state.
 */
package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.NetworkStateHolder
import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollector<NetworkStateHolder>.loadMonthlyAnalytics(
    repository: InsightTrackRepository,
    artistId: Long,
    isrc: String
) {
    // This is sent before the request starts, in the caller's context.
    emit(NetworkStateHolder(null, State.LOADING))
    flow<NetworkStateHolder> {
        emitMonthlyAnalytics(repository, artistId, isrc)
    }.catch {
        handleMonthlyAnalyticsError(it)
    }.flowOn(Dispatchers.IO).collect(MonthlyStateForwarder(this))
}
