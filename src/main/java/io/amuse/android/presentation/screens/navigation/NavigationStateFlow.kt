/*
 * Wraps the store's navigationState selection in a callback flow that emits each selected value
 * and unsubscribes from the store when the collector's scope closes.
 */
package io.amuse.android.presentation.screens.navigation

import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.util.select.select
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import org.reduxkotlin.TypedStore

fun TypedStore<AppState, Any>.navigationStateFlow() = callbackFlow {
    val unsubscribe = this@navigationStateFlow.select({ it.navigationState }) { trySendBlocking(it) }
    awaitClose {
        unsubscribe.invoke()
    }
}
