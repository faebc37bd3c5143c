package io.amuse.android.domain.redux.base

import android.content.Context
import org.reduxkotlin.TypedStore

/**
 * An action that runs work instead of reaching the reducers: the thunk middleware
 * (createSmarterThunkMiddleware) launches [execute] with the app context, the store and a dispatch
 * function, and does not pass the action on.
 */
abstract class ThunkAction {
    abstract suspend fun execute(context: Context, store: TypedStore<*, *>, dispatch: (Any) -> Unit)
}
