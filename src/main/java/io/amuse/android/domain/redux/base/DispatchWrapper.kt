/*
 * Wraps a store so suspending code can dispatch events on the main dispatcher.
 */
package io.amuse.android.domain.redux.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.reduxkotlin.TypedStore
import kotlin.coroutines.CoroutineContext

class DispatchWrapper(val store: TypedStore<*, Any>) {
    val dispatch = store.dispatch
    /**
     * withContext suspends the caller until the dispatch finishes on the given context.
     */
    private suspend fun dispatchOn(context: CoroutineContext, event: Any) {
        withContext(context) {
            store.dispatch(event)
        }
    }

    suspend fun dispatchOnMain(event: Any) = dispatchOn(Dispatchers.Main, event)
}
