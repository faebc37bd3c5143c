// A stand-in for redux-kotlin (org.reduxkotlin), which no registry here serves.
package org.reduxkotlin

/** Gives the next state for a state and an action; actions it does not handle leave the state as is. */
typealias Reducer<State> = (state: State, action: Any) -> State

typealias GetState<State> = () -> State

/** Called after every dispatch that reached the reducer. */
typealias StoreSubscriber = () -> Unit

/** Removes the subscriber it was returned for. */
typealias StoreSubscription = () -> Unit

typealias Dispatcher = (Any) -> Any

/** A store whose dispatch takes any action. */
typealias Store<State> = TypedStore<State, Any>

typealias StoreCreator<State> = (reducer: Reducer<State>, preloadedState: State) -> Store<State>

/** Takes a store creator and returns one whose stores are enhanced (e.g. by [applyMiddleware]). */
typealias StoreEnhancer<State> = (StoreCreator<State>) -> StoreCreator<State>

typealias Middleware<State> = (store: Store<State>) -> (next: Dispatcher) -> (action: Any) -> Any

/**
 * Holds a [State], changed only by dispatching actions through the reducer. State is covariant: a
 * store of a state type is also a store of any of its supertypes, so middleware written for Any
 * serves every store.
 */
interface TypedStore<out State, Action> {
    val getState: GetState<State>

    /** Runs an action through the middleware (when applied), the reducer and the subscribers. */
    var dispatch: (Action) -> Any

    val subscribe: (StoreSubscriber) -> StoreSubscription

    val state: State get() = getState()
}

/** Builds a [Middleware] from one function of the store, the next dispatcher and the action. */
fun <State> middleware(dispatch: (store: Store<State>, next: Dispatcher, action: Any) -> Any): Middleware<State> =
    { store -> { next -> { action -> dispatch(store, next, action) } } }

/** A [Reducer] that hands actions of type [Action] to [reducer] and leaves the state as is for others. */
inline fun <State, reified Action> typedReducer(crossinline reducer: (state: State, action: Action) -> State): Reducer<State> =
    { state, action -> if (action is Action) reducer(state, action) else state }
