/*
 * Subscribes to the store with select, then keeps that subscription alive by suspending in
 * awaitClose until the producer scope closes.
 */
package io.amuse.android.core.data.repository

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.util.select.select
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import org.reduxkotlin.TypedStore

internal suspend fun isRefreshingAndHaveUserAsFlow(
    scope: ProducerScope<Boolean?>,
    store: TypedStore<AppState, Any>
) {
    val subscriber = store.select(
        selector = RefreshingAccountStateSelector(),
        callback = RefreshingScopeSender(scope)
    )
    // Returns only after the scope closes or is cancelled.
    scope.awaitClose(RefreshingUnsubscriber(subscriber))
}
