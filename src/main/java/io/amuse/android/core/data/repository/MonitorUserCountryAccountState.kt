/*
 * Bridges a store selection into a channel: selected values are pushed into this producer, and the
 * selection is released when the channel ends.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.util.select.select
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import org.reduxkotlin.TypedStore
import io.amuse.android.domain.redux.AppState

private suspend fun ProducerScope<Any>.monitorUserCountryAccountState(store: TypedStore<AppState, Any>) {
    val subscriber = store.select(
        AccountStateSelector(),
        AccountStateSendToChannel(scope = this@monitorUserCountryAccountState),
    )
    // Suspends until the producer is closed or cancelled, then runs the function returned by
    // select so the store stops pushing values.
    awaitClose(block = AccountStateUnsubscribe(subscriber = subscriber))
}
