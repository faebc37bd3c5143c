// A stand-in for redux-kotlin (org.reduxkotlin), which no registry here serves.
package org.reduxkotlin

/**
 * Creates a store holding [preloadedState], reduced by [reducer]. With an [enhancer] (such as
 * [applyMiddleware]) the store is made by the enhanced creator.
 */
fun <State> createStore(
    reducer: Reducer<State>,
    preloadedState: State,
    enhancer: StoreEnhancer<State>? = null
): Store<State> {
    val creator: StoreCreator<State> = { r, s -> BaseStore(r, s) }
    return (if (enhancer == null) creator else enhancer(creator))(reducer, preloadedState)
}

/** The action a store reduces once when it is made, so reducers can derive from the preloaded state. */
internal object InitAction

internal class BaseStore<State>(
    private val reducer: Reducer<State>,
    preloadedState: State
) : Store<State> {
    private var currentState: State = preloadedState
    private var isDispatching = false

    // Copied on change, so a dispatch notifies the subscribers that were there when it began.
    private var subscriptions: List<Subscription> = emptyList()

    private inner class Subscription(val subscriber: StoreSubscriber) : StoreSubscription {
        private var subscribed = true

        override fun invoke() {
            if (!subscribed) return
            check(!isDispatching) { "You may not unsubscribe from a store listener while the reducer is executing." }
            subscribed = false
            subscriptions = subscriptions.filter { it !== this }
        }
    }

    override val getState: GetState<State> = {
        check(!isDispatching) { "You may not call store.getState() while the reducer is executing." }
        currentState
    }

    override var dispatch: Dispatcher = { action ->
        check(!isDispatching) { "Reducers may not dispatch actions." }
        try {
            isDispatching = true
            currentState = reducer(currentState, action)
        } finally {
            isDispatching = false
        }
        subscriptions.forEach { it.subscriber() }
        action
    }

    override val subscribe: (StoreSubscriber) -> StoreSubscription = { subscriber ->
        check(!isDispatching) { "You may not call store.subscribe() while the reducer is executing." }
        Subscription(subscriber).also { subscriptions = subscriptions + it }
    }

    init {
        dispatch(InitAction)
    }
}
