package io.amuse.android.core.data.repository.insight

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest

/**
 * For each new sync request time: false when the data was already fetched for it (it equals
 * [refreshedAt]), else [fetch] runs, [onRefreshed] records the refresh and true is emitted. A newer
 * request time cancels a fetch still running.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun onRefreshFlow(
    syncRequestAt: Flow<Long?>,
    refreshedAt: Long?,
    fetch: suspend () -> Unit,
    onRefreshed: suspend () -> Unit,
): Flow<Boolean> =
    syncRequestAt
        .filterNotNull()
        .distinctUntilChanged()
        .mapLatest { requestedAt ->
            if (requestedAt == refreshedAt) {
                false
            } else {
                fetch()
                onRefreshed()
                true
            }
        }
