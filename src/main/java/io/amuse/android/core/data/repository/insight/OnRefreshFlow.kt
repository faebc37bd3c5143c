package io.amuse.android.core.data.repository.insight

import io.amuse.android.presentation.compose.State
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

/**
 * For each new sync request time: SUCCESS when the data was already fetched for it (it equals
 * [refreshedAt]); else LOADING, then [fetch] and [onRefreshed] (which records the refresh) run and
 * SUCCESS follows, or FAILURE when they throw. A newer request time cancels a fetch still running.
 */
internal fun onRefreshFlow(
    syncRequestAt: Flow<Long?>,
    refreshedAt: Long?,
    fetch: suspend () -> Unit,
    onRefreshed: suspend () -> Unit,
): Flow<State> = channelFlow {
    syncRequestAt
        .filterNotNull()
        .distinctUntilChanged()
        .collectLatest { requestedAt ->
            if (requestedAt == refreshedAt) {
                send(State.SUCCESS)
            } else {
                send(State.LOADING)
                val state = try {
                    fetch()
                    onRefreshed()
                    State.SUCCESS
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e)
                    State.FAILURE
                }
                send(state)
            }
        }
}

/**
 * FAILURE when either section failed, LOADING while either is loading, else SUCCESS.
 */
internal fun combinedState(first: State, second: State): State = when {
    first == State.FAILURE || second == State.FAILURE -> State.FAILURE
    first == State.LOADING || second == State.LOADING -> State.LOADING
    else -> State.SUCCESS
}
