/*
 * Keeps helper.userId in step with the store's user session state. It does this by turning the
 * store's selection callback into a flow and collecting it.
 */
package io.amuse.android.core.data.repository.googleplaybilling

import io.amuse.android.domain.redux.util.select.select
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest

internal class StoreStateCollector(private val helper: GooglePlayBillingHelper) {

    suspend operator fun invoke(scope: CoroutineScope) {
        callbackFlow {
            // Forward every user session state change into the flow until it is closed
            val unsubscribe = helper.store.select({ it.userSessionState }) { trySendBlocking(it) }
            // Closing the flow, as when collection is cancelled, removes the store subscription.
            awaitClose { unsubscribe() }
        }
            .collectLatest {
                // A session whose userId is null is stored as -1L.
                helper.userId = it.userId ?: -1L
            }
    }
}
