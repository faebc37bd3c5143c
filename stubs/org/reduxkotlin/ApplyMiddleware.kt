// A stand-in for redux-kotlin (org.reduxkotlin), which no registry here serves.
package org.reduxkotlin

/**
 * An enhancer that runs each dispatched action through [middlewares] in the order given, the first
 * one outermost, and then through the store's own dispatch. Every middleware gets the store, whose
 * dispatch is then the whole chain.
 */
fun <State> applyMiddleware(vararg middlewares: Middleware<State>): StoreEnhancer<State> =
    { storeCreator ->
        { reducer, preloadedState ->
            val store = storeCreator(reducer, preloadedState)
            val storeDispatch = store.dispatch
            store.dispatch = {
                throw IllegalStateException("Dispatching while constructing your middleware is not allowed.")
            }
            val chain = middlewares.map { it(store) }
            store.dispatch = chain.foldRight(storeDispatch) { middleware, next -> middleware(next) }
            store
        }
    }
