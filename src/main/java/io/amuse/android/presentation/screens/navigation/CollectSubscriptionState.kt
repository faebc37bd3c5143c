/*
 * Bridges the store's subscription state into a producer channel: each selected update is sent
 * into the scope, and the store listener lives until the channel closes.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.util.select.select
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import org.reduxkotlin.TypedStore

internal suspend fun collectSubscriptionState(store: TypedStore<AppState, Any>, scope: ProducerScope<Any?>) {
    // trySendBlocking blocks the notifying thread while the channel is full, rather than dropping
    // the update.
    val unsubscribe = store.select({ state -> state.subscriptionState }) { subscriptionStateUpdate ->
        scope.trySendBlocking(subscriptionStateUpdate)
    }
    // Keep the store subscription until the flow's collector goes away.
    scope.awaitClose {
        unsubscribe()
    }
}
