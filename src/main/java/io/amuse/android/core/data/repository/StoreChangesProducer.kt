/*
 * Registers a store selection whose change listener is bound to this producer, and keeps it
 * registered until the producer's channel closes.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.util.select.select
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import org.reduxkotlin.TypedStore

internal suspend fun ProducerScope<Any>.observeStoreChanges(store: TypedStore<Any, Any>) {
    val subscriber = store.select(walletSelector(), storeChangeListener(this))
    val unsubscriber = StoreUnsubscriber(subscriber)
    // awaitClose suspends until the channel is closed or the scope is cancelled, then calls the
    // unsubscriber.
    return awaitClose(unsubscriber)
}
