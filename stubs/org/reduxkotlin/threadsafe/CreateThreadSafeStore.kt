// A stand-in for redux-kotlin-threadsafe (org.reduxkotlin.threadsafe), which no registry here serves.
package org.reduxkotlin.threadsafe

import org.reduxkotlin.Dispatcher
import org.reduxkotlin.GetState
import org.reduxkotlin.Reducer
import org.reduxkotlin.Store
import org.reduxkotlin.StoreCreator
import org.reduxkotlin.StoreEnhancer
import org.reduxkotlin.StoreSubscriber
import org.reduxkotlin.StoreSubscription
import org.reduxkotlin.createStore

/**
 * Like [createStore], but reducing, reading the state, subscribing and unsubscribing hold one lock,
 * so actions may be dispatched from any thread. The lock is taken beneath the middleware, so
 * dispatches that middleware makes through the store it was given are locked as well.
 */
fun <State> createThreadSafeStore(
    reducer: Reducer<State>,
    preloadedState: State,
    enhancer: StoreEnhancer<State>? = null
): Store<State> {
    val creator: StoreCreator<State> = { r, s -> SynchronizedStore(createStore(r, s)) }
    return (if (enhancer == null) creator else enhancer(creator))(reducer, preloadedState)
}

private class SynchronizedStore<State>(private val store: Store<State>) : Store<State> {
    private val lock = Any()

    override val getState: GetState<State> = { synchronized(lock) { store.getState() } }

    override var dispatch: Dispatcher = { action -> synchronized(lock) { store.dispatch(action) } }

    override val subscribe: (StoreSubscriber) -> StoreSubscription = { subscriber ->
        val unsubscribe = synchronized(lock) { store.subscribe(subscriber) }
        val subscription: StoreSubscription = { synchronized(lock) { unsubscribe() } }
        subscription
    }
}
