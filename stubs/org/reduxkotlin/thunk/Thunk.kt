// A stand-in for redux-kotlin-thunk (org.reduxkotlin.thunk), which no registry here serves.
package org.reduxkotlin.thunk

import org.reduxkotlin.Dispatcher
import org.reduxkotlin.GetState
import org.reduxkotlin.Middleware
import org.reduxkotlin.middleware

/** A function dispatched as an action: the thunk middleware calls it instead of passing it on. */
typealias Thunk<State> = (dispatch: Dispatcher, getState: GetState<State>, extraArgument: Any?) -> Any

typealias ThunkMiddleware<State> = Middleware<State>

/**
 * Middleware that runs a dispatched [Thunk] with the store's dispatch, its getState and
 * [extraArgument], returning what the thunk returns; other actions go on to the next middleware.
 */
fun <State> createThunkMiddleware(extraArgument: Any? = null): ThunkMiddleware<State> =
    middleware { store, next, action ->
        if (action is Function<*>) {
            require(action is Function3<*, *, *, *>) { "Dispatched functions must be of type Thunk" }
            @Suppress("UNCHECKED_CAST")
            (action as Thunk<State>)(store.dispatch, store.getState, extraArgument)
        } else {
            next(action)
        }
    }
