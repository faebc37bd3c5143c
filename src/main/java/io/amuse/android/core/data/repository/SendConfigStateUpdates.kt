/*
 * Subscribes to the config part of the store's state and offers each selected value to the
 * producer's channel, keeping the subscription until the channel closes.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.util.select.select
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import org.reduxkotlin.TypedStore

private suspend inline fun ProducerScope<Any?>.sendConfigStateUpdates(
    store: TypedStore<AppState, *>
) {
    // trySend never suspends, so a config state the channel cannot accept is lost instead of
    // waited for.
    val unsubscribe = store.select(
        selector = { state: AppState -> state.configState },
        callback = { configState ->
            trySend(configState)
        },
    )
    // Suspends until the channel is closed or cancelled, then removes the store subscription.
    awaitClose {
        unsubscribe.invoke()
    }
}
