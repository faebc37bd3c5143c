/*
 * Forwards each selected account state into the producer scope until it closes, then calls the
 * function select returned.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.account.AccountState
import io.amuse.android.domain.redux.util.select.select
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import org.reduxkotlin.TypedStore

internal suspend fun monitorAccountStateAsFlow(
    scope: ProducerScope<AccountState?>,
    store: TypedStore<AppState, Any>
) {
    // Blocks the callback thread while the channel is full instead of dropping the value.
    val subscriber = store.select(selector = { it.accountState }, callback = {
        scope.trySendBlocking(it)
    })
    scope.awaitClose { subscriber() }
}
