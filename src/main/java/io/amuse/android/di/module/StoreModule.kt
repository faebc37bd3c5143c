/*
 * Builds the Redux store that holds AppState, plus a DispatchWrapper around it and the action-bus
 * middleware it uses. The reducer is wrapped so it can carry the Android context. Every dispatched
 * action passes through six middleware before reaching the reducer. The ActionBusMiddleware
 * instance given to provideAppStore is the one wired into the store, so it must be created first.
 */
package io.amuse.android.di.module

import android.content.Context

import io.amuse.android.di.NavHostControllerWrapper
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.appStateReducer
import io.amuse.android.domain.redux.base.DispatchWrapper
import io.amuse.android.domain.redux.base.middleware.createSmarterThunkMiddleware
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.middleware.loggingMiddleware
import io.amuse.android.domain.redux.middleware.navigationMiddleware
import io.amuse.android.domain.redux.releaseBuilder.middleware.rbNavigationMiddleware

import org.reduxkotlin.TypedStore
import org.reduxkotlin.applyMiddleware
import org.reduxkotlin.threadsafe.createThreadSafeStore
import org.reduxkotlin.thunk.createThunkMiddleware

object StoreModule {
    /**
     * The two wrappers feed navigationMiddleware and rbNavigationMiddleware respectively, so
     * swapping the arguments would send each middleware's navigation to the other host.
     */
    fun provideAppStore(
        context: Context,
        hookMiddleware: ActionBusMiddleware,
        navHostControllerWrapper: NavHostControllerWrapper,
        rbNavHostControllerWrapper: NavHostControllerWrapper
    ): TypedStore<AppState, Any> {

        // The store expects a reducer of state and action, so this lambda captures the context and
        // passes it to appStateReducer as a third argument.
        val appReducer =
            { state: AppState, action: Any ->
                appStateReducer(state, action, context)
            }

        // The store is thread-safe and starts from a default AppState. With applyMiddleware, the
        // first listed middleware receives each action first, so the logging middleware gets every
        // action before the thunk middlewares do.
        return createThreadSafeStore(
            appReducer,
            AppState(),
                applyMiddleware(
                    loggingMiddleware(),
                    createThunkMiddleware(),
                    hookMiddleware,
                    createSmarterThunkMiddleware(context),
                    navigationMiddleware(navHostControllerWrapper, context),
                    rbNavigationMiddleware(rbNavHostControllerWrapper, context)
                )
        )
    }

    fun provideStoreDispatchWrapper(store: TypedStore<AppState, Any>) =
        DispatchWrapper(store)


    /**
     * Each call returns a new instance, and only the one passed into provideAppStore receives the
     * store's actions.
     */
    fun providesActionBusMiddlware() = ActionBusMiddleware()
}
