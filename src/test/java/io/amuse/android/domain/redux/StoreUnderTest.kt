package io.amuse.android.domain.redux

import android.content.Context
import io.amuse.android.domain.redux.base.middleware.createSmarterThunkMiddleware
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import io.amuse.android.domain.redux.middleware.loggingMiddleware
import org.reduxkotlin.Reducer
import org.reduxkotlin.Store
import org.reduxkotlin.applyMiddleware
import org.reduxkotlin.threadsafe.createThreadSafeStore
import org.reduxkotlin.thunk.createThunkMiddleware

/** A store over one slice reducer with the middleware StoreModule.provideAppStore installs. */
fun <S : Any> storeUnderTest(
    context: Context,
    reducer: Reducer<S>,
    initial: S,
    actionBus: ActionBusMiddleware = ActionBusMiddleware()
): Store<S> = createThreadSafeStore(
    reducer,
    initial,
    applyMiddleware(loggingMiddleware(), createThunkMiddleware(), actionBus, createSmarterThunkMiddleware(context))
)
