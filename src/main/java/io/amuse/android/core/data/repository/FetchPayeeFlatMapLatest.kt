/*
 * Marks the payee as refreshing on the main thread. It then builds the payee flow, runs it on the
 * IO dispatcher, handles its errors in a catch handler, and forwards everything it emits to the
 * given collector.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.wallet.WalletAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant

class FetchPayeeFlatMapLatest(
    private val repository: WalletRepository,
) {
    suspend fun invoke(collector: FlowCollector<Any?>, pair: Pair<Instant, Long>) {
        // Only the timestamp half of the pair is used. The Long is ignored.
        val (timestamp, _) = pair
        // Only timestamps newer than the repository's initial one count as a refresh
        val refresh = timestamp > repository.initialTimeStamp
        withContext(Dispatchers.Main) { repository.dispatchWrapper.dispatch(WalletAction.PayeeRefreshing(true)) }
        hyperWalletPayeeFlow(repository, refresh)
            .catch { hyperWalletPayeeCatch() }
            .flowOn(Dispatchers.IO)
            .let { collector.emitAll(it) }
    }
}
