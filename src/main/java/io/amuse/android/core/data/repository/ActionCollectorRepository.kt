package io.amuse.android.core.data.repository

import io.amuse.android.domain.BaseAction
import io.amuse.android.domain.redux.middleware.ActionBusMiddleware
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Gives access to the actions that pass through the store, after the reducers have applied them.
 */
class ActionCollectorRepository(
    val actionBusMiddleware: ActionBusMiddleware,
) {

    val actions: Flow<Any>
        get() = actionBusMiddleware.actionStack

    inline fun <reified A : Any> actionsOf(): Flow<A> = actionBusMiddleware.actionStack.filterIsInstance<A>()

    private val collectedActions = mutableListOf<BaseAction>()

    /**
     * Keeps an action that passed the store; the newest is last.
     */
    fun appAction(action: BaseAction) {
        synchronized(collectedActions) { collectedActions.add(action) }
    }

    fun takeLastActions(limit: Int): List<BaseAction> =
        synchronized(collectedActions) { collectedActions.takeLast(limit) }
}
