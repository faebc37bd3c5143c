/*
 * Flow collector that turns each (time, userId, config) triple into a wallet lookup through the
 * repository and forwards only non-null results downstream.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.config.ConfigState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Instant

class WalletRefreshMapNotNullCollector(
    private val downstream: FlowCollector<Any>,
    private val repository: WalletRepository,
) : FlowCollector<Any> {
    /**
     * A value that is not a Triple throws ClassCastException before any lookup runs.
     */
    override suspend fun emit(value: Any) {
        /* start of map */ val (time, userId, config) = value as Triple<Instant, Long, ConfigState>
        // Only times strictly after the repository's initial timestamp count as a refresh; an
        // equal or earlier time does not.
        val isRefresh = time > repository.initialTimeStamp
        val expireDuration = config.refreshWalletExpireDuration
        val result =
            repository.getLatestWalletFromRemoteOrDatabase(userId, time, isRefresh, expireDuration)

        /* simulate mapNotNull */
        if (result != null) {
            downstream.emit(result)
        }
    }
}
