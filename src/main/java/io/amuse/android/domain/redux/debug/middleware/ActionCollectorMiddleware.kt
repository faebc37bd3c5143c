/*
 * Redux middleware that hands every BaseAction except DebugAction to the repository and then
 * passes every action on to next unchanged.
 */
package io.amuse.android.domain.redux.debug.middleware

import io.amuse.android.core.data.repository.ActionCollectorRepository
import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.redux.AppState
import io.amuse.android.domain.redux.debug.action.DebugAction
import org.reduxkotlin.middleware

fun actionCollectorMiddleware(actionCollectorRepository: ActionCollectorRepository) =
    middleware<AppState> { store, next, action ->
        if (action !is DebugAction && action is BaseAction) {
            actionCollectorRepository.appAction(action)
        }
        next(action)
    }
